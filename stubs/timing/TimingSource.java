package timing;

/**
 * Stand-in for a Firebase source whose request is started once a timing result is in (Firebase is
 * not served). No members are called.
 */
public class TimingSource {
}
