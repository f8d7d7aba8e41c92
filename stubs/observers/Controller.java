package observers;

/**
 * Stand-in for a controller whose delegate is told to refresh.
 */
public class Controller {
    public Delegate delegate;

    public Controller(Delegate delegate) {
        this.delegate = delegate;
    }

    /** What a Controller refreshes. */
    public interface Delegate {
        void update();
    }
}
