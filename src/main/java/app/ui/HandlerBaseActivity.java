/*
 * Base activity that creates a Handler each time it is constructed and keeps no reference to it.
 */
package app.ui;

import android.os.Handler;

public abstract class HandlerBaseActivity extends BacktrackitBaseActivity {
    public HandlerBaseActivity() {
        new Handler();
    }
}
