package keyboard;

import collection.ActionQueue;
import repository.LoopsRepository;

/**
 * Stand-in for Compose's Android text input service: the queued keyboard requests, the pending
 * flush of them, and its session (the view, the lazily found InputMethodManager and the view's
 * focus handler).
 */
public final class KeyboardWatcher {
    public final ActionQueue actions = new ActionQueue();
    public Runnable pendingRequest;
    public final LoopsRepository session;

    public KeyboardWatcher(LoopsRepository session) {
        this.session = session;
    }
}
