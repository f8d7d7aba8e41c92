package app.options;

/**
 * Stand-in type for the options of a change dispatch.
 */
public interface Options {
}
