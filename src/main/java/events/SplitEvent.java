package events;

import common.PurchaseHistoryListener;

import listeners.ValueCallback;

/**
 * A billing answer listener that takes no action, picked by kind (26: the track splitter
 * billing's request after the client connects). The answers it gets need no handling.
 */
public final class SplitEvent implements ValueCallback, PurchaseHistoryListener {
    public final int kind;

    public SplitEvent(int kind) {
        this.kind = kind;
    }
}
