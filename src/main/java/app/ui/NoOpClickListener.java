package app.ui;

import android.view.View;

/**
 * A click listener whose onClick ignores every click.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public final void onClick(View view) {
    }
}
