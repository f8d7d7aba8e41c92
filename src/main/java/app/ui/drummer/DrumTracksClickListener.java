package app.ui.drummer;

import android.view.View;

import com.zallatix.backtrackit.activities.drummer.InteractiveDrumTracksListActivity;

/**
 * Clicks on the interactive drum tracks list. Kind 0 is the promo banner shown to unpaid users:
 * it opens the purchase screen.
 */
public final class DrumTracksClickListener implements View.OnClickListener {
    public final InteractiveDrumTracksListActivity activity;
    public final int kind;

    public DrumTracksClickListener(InteractiveDrumTracksListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            default:
                activity.openPurchase("Interactive Drums Banner");
        }
    }
}
