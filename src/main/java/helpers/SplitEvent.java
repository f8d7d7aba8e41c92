package helpers;

import o1.KeepOnScreenCondition;

/**
 * Small callback that serves several roles through kind. Kind 13 is the launcher's splash-screen
 * condition: the app has nothing to wait for, so the splash never stays on screen.
 */
public final class SplitEvent implements KeepOnScreenCondition {
    public final int kind;

    public SplitEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        switch (this.kind) {
            case 13:
            default:
                return false;
        }
    }
}
