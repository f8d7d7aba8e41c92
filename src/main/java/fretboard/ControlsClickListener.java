package fretboard;

import android.view.View;

/**
 * Click listener of the looper's controls overlay (kind 0): it takes taps on the overlay so they
 * do not reach the fretboard behind it, which would hide the controls.
 */
public final class ControlsClickListener implements View.OnClickListener {
    public final int kind;

    public ControlsClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
