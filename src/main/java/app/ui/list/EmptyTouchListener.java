/*
 * Implements k0_2 with no behavior of its own: b and onTouchEvent ignore their arguments and a
 * returns false for every event.
 */
package app.ui.list;

import android.view.MotionEvent;

import androidx.recyclerview.widget.k0_2;

public final class EmptyTouchListener implements k0_2
{
    @Override
    public void b(boolean b) {
    }

    @Override
    public void onTouchEvent(final MotionEvent motionEvent) {
    }

    @Override
    public boolean a(final MotionEvent motionEvent) {
        motionEvent.getAction();
        return false;
    }
}
