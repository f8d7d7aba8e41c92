package timing;

/**
 * Stand-in for a Firebase timing result (Firebase is not served). No members are called.
 */
public class TimingResult {
}
