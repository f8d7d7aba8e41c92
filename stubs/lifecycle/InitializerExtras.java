package lifecycle;

/**
 * Stand-in for the extras handed to a view model initializer (lifecycle's CreationExtras).
 */
public class InitializerExtras {
}
