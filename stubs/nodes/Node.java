package nodes;

/**
 * Stand-in for a Compose modifier node (the element type of the node vector).
 */
public class Node {
}
