package platform;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for a host view that replays its last motion event (library internal, not served).
 */
public class HostView extends View {
    public MotionEvent pendingEvent;
    public long lastEventTime;

    public HostView(Context context) {
        super(context);
    }

    public void dispatchSyntheticEvent(MotionEvent event, int action, long eventTime, boolean fromHover) {
    }
}
