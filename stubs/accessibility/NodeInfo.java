package accessibility;

/**
 * Stand-in for an accessibility node description.
 */
public final class NodeInfo {
}
