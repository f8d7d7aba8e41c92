package callbacks;

/**
 * Stand-in for Firebase Analytics' initialization callback (not served).
 */
public interface InitCallback {
}
