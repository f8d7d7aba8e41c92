package app.tasks;

import app.client.ResultHandlerStub;
import app.parcel.ResultParcel;

/**
 * Runnable picked by kind. Kind 28 hands a sign-in result (payload) to the callbacks that received
 * it (target), on the thread that runs it.
 */
public final class ResponseRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public ResponseRunnable(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 28:
                ((ResultHandlerStub) this.target).onSignInComplete((ResultParcel) this.payload);
                return;
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
