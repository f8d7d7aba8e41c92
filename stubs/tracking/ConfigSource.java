package tracking;

/**
 * Stand-in for Firebase Analytics' remote config source (not served).
 */
public class ConfigSource {
}
