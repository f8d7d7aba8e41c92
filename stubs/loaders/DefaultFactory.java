package loaders;

/**
 * Stand-in for Glide's default resource URI loader (a loader that loads nothing itself).
 */
public final class DefaultFactory implements Loader {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    private DefaultFactory() {
    }
}
