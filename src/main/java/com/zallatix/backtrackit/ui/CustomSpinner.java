/*
 * Wraps the spinner so a listener hears when its drop-down is shown and hidden. A click sets
 * opened and calls markVisible. When the window regains focus while opened is set, the flag is
 * cleared and markHidden is called.
 */
package com.zallatix.backtrackit.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import app.ui3.SpinnerEventsListener;

/**
 * A spinner that tells its listener when its drop-down opens and when it closes again (the
 * spinner's window gets the focus back).
 */
public class CustomSpinner extends AppCompatSpinner {
    /**
     * May be null; every call to it checks first.
     */
    public SpinnerEventsListener listener;
    public boolean opened;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpinnerEventsListener(SpinnerEventsListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        opened = true;
        if (listener != null) {
            listener.markVisible();
        }
        return super.performClick();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus changes while nothing was opened are ignored, so markHidden follows only a click.
        if (opened && hasWindowFocus) {
            opened = false;
            if (listener != null) {
                listener.markHidden();
            }
        }
    }
}
