package startup;

/**
 * Stand-in for androidx.webkit's BlockingStartUpLocation (not served).
 */
public class BlockingLocation {
}
