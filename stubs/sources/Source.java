package sources;

/**
 * Stand-in for a source of values that an ActionsContainer reads from.
 */
public interface Source {
}
