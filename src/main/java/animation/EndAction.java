package animation;

/**
 * End action of a chord label's scale animation. It carries only its kind (2 after the grow, 3
 * after the reset) and has nothing left to do when the animation ends.
 */
public final class EndAction implements Runnable {
    public final int kind;

    public EndAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The label already has its final scale; nothing else depends on the end of the animation.
    }
}
