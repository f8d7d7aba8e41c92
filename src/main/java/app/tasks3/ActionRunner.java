/*
 * Runnable that hands its stored request to the target's handle method when run. Both switch
 * branches make the same call, so mode does not change what happens.
 */
package app.tasks3;

import app.actions.ActionTarget;
import app.requests.Request;

public final class ActionRunner implements Runnable {
    public final int mode;
    public final ActionTarget target;
    public final Request request;

    public ActionRunner(ActionTarget target, Request request, int mode) {
        this.mode = mode;
        this.target = target;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                this.target.handle(this.request);
                return;
            case 1:
                this.target.handle(this.request);
                return;
        }
    }
}
