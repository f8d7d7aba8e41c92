package app.ui2;

import android.app.Activity;
import android.widget.Toast;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Serves two roles. Built with a PresenterDispatcher holding a product list, it is the parameters
 * of a billing product query. Built with kind 3 and a screen, it hears the end
 * of a track export: the screen shows where the file went, or that the export failed.
 */
public final class ExportSubscriber implements SingleObserver<Object> {
    public final int kind;
    public final Object target;

    public ExportSubscriber(Object productHolder) {
        this.kind = 13;
        this.target = productHolder;
    }

    public ExportSubscriber(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object location) {
        if (kind == 3) {
            Toast.makeText((Activity) target, "Exported to " + location, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (kind == 3) {
            Toast.makeText((Activity) target, "Sorry, the export failed", Toast.LENGTH_LONG).show();
        }
    }
}
