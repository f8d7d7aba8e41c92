package composable;

/**
 * Compose's ComposableLambda under its readable name: the same composable function object as X.b_2.
 */
public class ComposableLambda extends X.b_2 {
    public ComposableLambda(int key, Object body, boolean tracked) {
        super(key, body, tracked);
    }
}
