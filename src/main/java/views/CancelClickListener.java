package views;

import android.view.View;

/**
 * Takes clicks on a covering view (kind 1: the split track screen's processing panel) so that
 * they do not reach the views underneath; it does nothing else.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
