package lifecycle;

/**
 * Stand-in for lifecycle's view model initializer: makes the view model from the extras.
 */
public interface Initializer {
    Object create(InitializerExtras extras);
}
