package time;

/**
 * Stand-in for Play services' wall clock (not served).
 */
public class WallClock {
}
