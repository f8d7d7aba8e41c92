package tracking;

/**
 * Stand-in for a Firebase Analytics app record (not served).
 */
public class ExtendedRecord {
}
