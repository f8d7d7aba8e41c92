package app.callbacks;

import app.runtime.SettableFuture;

/**
 * Completes a consent request's future once the consent state is known: true when consent was
 * obtained, else the future's default.
 */
public final class ConsentCallback {
    public final SettableFuture future;
    public final Object requester;

    public ConsentCallback(SettableFuture future, Object requester) {
        this.future = future;
        this.requester = requester;
    }

    public void onConsentStateKnown(boolean obtained) {
        if (obtained) {
            this.future.set(Boolean.TRUE);
        } else {
            this.future.setDefault();
        }
    }
}
