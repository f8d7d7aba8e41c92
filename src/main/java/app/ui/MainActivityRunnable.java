/*
 * Deferred action on MainActivity, chosen by mode. Mode 0 opens a Genre built from "Rock" and "0".
 * Any other mode starts PurchaseActivity with the label "App Launch After Two Weeks" and false.
 */
package app.ui;

import com.zallatix.backtrackit.activities.MainActivity;
import com.zallatix.backtrackit.activities.purchase.PurchaseActivity;
import com.zallatix.backtrackit.objects.Genre;

public final class MainActivityRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        // Held as BacktrackitBaseActivity, because openGenre and the PurchaseActivity.start call
        // only need that base type.
        BacktrackitBaseActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = MainActivity.defaultIndex;
                // getClass() throws NullPointerException when the activity is null, before any
                // navigation begins.
                activity.getClass();
                activity.openGenre(new Genre("Rock", "0"));
                return;
            default:
                int i2 = MainActivity.defaultIndex;
                activity.getClass();
                PurchaseActivity.start(activity, "App Launch After Two Weeks", false);
        }
    }
}
