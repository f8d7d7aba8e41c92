package accessibility;

/**
 * Stand-in for an accessibility node provider; it hands out the nodes its host looks up.
 */
public final class NodeProvider {
    public final Object host;

    public NodeProvider(Object host) {
        this.host = host;
    }
}
