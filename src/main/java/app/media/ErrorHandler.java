package app.media;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.functions.Consumer;

/**
 * Error callbacks of the track splitter's background work, by kind. Kind 3 takes the error of
 * saving a finished split (SplitPollCallback) and reports it to Crashlytics; the split's
 * notification and result event go out regardless.
 */
public final class ErrorHandler implements Consumer<Object> {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        switch (kind) {
            default:
                FirebaseCrashlytics.getInstance().recordException((Throwable) error);
        }
    }
}
