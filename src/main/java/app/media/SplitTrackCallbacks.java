/*
 * Bundles several unrelated callback interfaces in one class, and each instance picks its
 * behaviour from the kind fixed at construction. The same number selects the branch in accept, b
 * and c, so a given kind means different things depending on which interface method is called. The
 * methods a, onActivityResult, e and onError ignore kind entirely.
 */
package app.media;

import android.util.Log;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.linc.amplituda.callback.AmplitudaErrorListener;
import com.linc.amplituda.exceptions.AmplitudaException;
import com.masoudss.lib.utils.WaveformOptions;
import com.zallatix.backtrackit.splittrack.SplitTrackActivity;
import com.zallatix.backtrackit.splittrack.SplitTrackService;

public final class SplitTrackCallbacks implements androidx.activity.result.ActivityResultCallback, io.reactivex.functions.Consumer, n2.t_2, o1.d_2, z5.c_2, Z5.a_2, AmplitudaErrorListener {
    /**
     * Switch selector shared by accept, b and c. Values a switch does not list fall into that
     * method's default branch.
     */
    public final int kind;

    public SplitTrackCallbacks(int n) {
        this.kind = n;
    }

    @Override
    public void a(Z5.b_2 event) {}

    @Override
    public void accept(Object obj) {
        int n = this.kind;
        // The cast assumes every consumed item is a Throwable; anything else throws
        // ClassCastException before any branch runs.
        Throwable th = (Throwable) obj;
        switch (n) {
            case 1: {
                int version = SplitTrackActivity.VERSION;
                Log.e("SplitTrackActivity", "Error receiving progress", th);
                break;
            }
            case 2: {
                int version = SplitTrackActivity.VERSION;
                Log.e("SplitTrackActivity", "Error receiving server progress", th);
                break;
            }
            // Kinds other than 1 and 2, including 0, record the error in Crashlytics instead of
            // writing it to the log.
            default: {
                boolean debug = SplitTrackService.DEBUG;
                FirebaseCrashlytics.getInstance().recordException(th);
                break;
            }
        }
    }

    @Override
    public void b(n2.s_2 target, n2.u_2 source, boolean z) {
        // Kinds 4, 5 and 6 pass source to a different method of target, and kind 7 calls
        // target.a() without it. Any other kind calls target.f(). The boolean argument is not
        // read.
        switch (this.kind) {
            case 4:
                target.e(source);
                break;
            case 5:
                target.d(source);
                break;
            case 6:
                target.c(source);
                break;
            case 7:
                target.a();
                break;
            default:
                target.f();
                break;
        }
    }

    @Override
    public Object c(com.google.android.gms.common.internal.g_2 container) {
        // Kinds 11 to 16 each map to one static method of FirebaseSessionsRegistrar, for example
        // 15 to a and 16 to b. Every other kind, including 0, goes to AbtRegistrar.a.
        switch (this.kind) {
            case 11:
                return FirebaseSessionsRegistrar.f(container);
            case 12:
                return FirebaseSessionsRegistrar.e(container);
            case 13:
                return FirebaseSessionsRegistrar.d(container);
            case 14:
                return FirebaseSessionsRegistrar.c(container);
            case 15:
                return FirebaseSessionsRegistrar.a(container);
            case 16:
                return FirebaseSessionsRegistrar.b(container);
            default:
                return AbtRegistrar.a(container);
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        // Unboxing throws NullPointerException if the delivered result is null.
        boolean overwrite = ((Boolean)obj);
        int version = SplitTrackActivity.VERSION;
    }

    @Override
    public boolean e() {
        // Returns false for every kind.
        return false;
    }

    @Override
    public void onError(AmplitudaException e) {
        WaveformOptions.a(e);
    }
}
