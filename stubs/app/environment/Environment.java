package app.environment;

/**
 * Stand-in type for the environment a change is dispatched in.
 */
public interface Environment {
}
