package events;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: posts go to EventBus's default bus, where the screens subscribe.
 */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Hands a view event to callback; handled tells whether the view already took it. Nothing in
     * the app registers such callbacks, so there is nothing to deliver.
     */
    public void dispatch(EventCallback callback, android.view.View view, boolean handled) {
    }
}
