package events;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 3's default bus under a renamed name: getInstance() is EventBus.getDefault().
 */
public final class MessageBus {
    private MessageBus() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
