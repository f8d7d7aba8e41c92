package tasks;

import android.view.View;

import com.google.android.gms.common.internal.v_2;

import java.io.File;

/**
 * A piece of work posted to the main thread; kind tells which:
 * <ul>
 * <li>7: a premium page's delayed step: its close button (in the root view) shows;</li>
 * <li>25, 26, 27: a stem mix's progress (an IntRef of percent), result file and failure, for
 * its listener;</li>
 * <li>29: a scan result that timed out (nothing more is done with it here).</li>
 * </ul>
 */
public final class MainThreadTask implements Runnable {
    /** The premium page's close button. */
    public static final int CLOSE_BUTTON_ID = 2131362248;

    public final Object target;
    public final int kind;
    public final Object payload;

    public MainThreadTask(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7: {
                View close = ((View) payload).findViewById(CLOSE_BUTTON_ID);
                if (close != null) {
                    close.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 25:
                ((v_2) target).s(((kotlin.jvm.internal.Ref.IntRef) payload).element);
                return;
            case 26:
                ((v_2) target).p((File) payload);
                return;
            case 27: {
                Throwable error = (Throwable) payload;
                ((v_2) target).r(error.getMessage() != null ? error.getMessage() : error.toString());
                return;
            }
            default:
        }
    }
}
