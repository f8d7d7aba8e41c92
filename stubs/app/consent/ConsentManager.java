package app.consent;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.ConsentCallback;

/**
 * Stand-in for the consent library's state holder (not served): consent counts as obtained
 * (state 1), so callers never wait for it; callbacks registered anyway are kept and told nothing.
 */
public final class ConsentManager {
    private static ConsentManager instance;

    public final List<ConsentCallback> callbacks = new ArrayList<>();

    public static synchronized ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    /** 1 when consent is obtained or not required. */
    public int getState() {
        return 1;
    }

    public void register(ConsentCallback callback) {
        this.callbacks.add(callback);
    }
}
