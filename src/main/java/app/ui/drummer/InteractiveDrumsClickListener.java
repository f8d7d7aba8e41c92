/*
 * Routes clicks on the interactive drum track list by kind: kind 0 opens the purchase flow tagged
 * "Interactive Drums Promo", and any other kind closes the activity's filter dialog.
 */
package app.ui.drummer;

import android.view.View;

import com.zallatix.backtrackit.activities.drummer.InteractiveDrumTracksListActivity;

public final class InteractiveDrumsClickListener implements View.OnClickListener {
    public final InteractiveDrumTracksListActivity activity;
    public final int kind;

    public InteractiveDrumsClickListener(InteractiveDrumTracksListActivity interactiveDrumTracksListActivity, int n) {
        this.kind = n;
        this.activity = interactiveDrumTracksListActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                InteractiveDrumTracksListActivity interactiveDrumTracksListActivity = this.activity;
                interactiveDrumTracksListActivity.openPurchase("Interactive Drums Promo");
                return;
            default:
                InteractiveDrumTracksListActivity interactiveDrumTracksListActivity2 = this.activity;
                // filterDialog must already exist when this listener fires, or this throws
                // NullPointerException.
                interactiveDrumTracksListActivity2.filterDialog.dismiss();
                return;
        }
    }
}
