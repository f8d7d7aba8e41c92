package app.collection;

/**
 * Stand-in type for the object a group observes.
 */
public interface Target {
}
