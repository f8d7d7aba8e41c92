package transport;

/**
 * Stand-in for a data transport event priority.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
