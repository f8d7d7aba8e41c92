package callbacks;

import android.util.Log;

import com.google.android.gms.common.internal.v_2;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Receives the result of background database work, by kind. Kind 17: a split track result was
 * saved, so the split tracks list presenter reloads its list.
 */
public final class ResultCallback implements SingleObserver<Object> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            default:
                ((v_2) target).q();
        }
    }

    @Override
    public void onError(Throwable error) {
        Log.w("ResultCallback", "saving failed (kind " + kind + ")", error);
    }
}
