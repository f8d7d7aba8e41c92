package state;

/**
 * Stand-in for the lock a suspended settings fetch holds between suspension points (a kotlinx
 * Mutex in the Firebase sessions library).
 */
public interface SavedState {
}
