package com.zallatix.backtrackit.data;

import android.view.View;

import analytics.Analytics;

import com.zallatix.backtrackit.activities.purchase.PurchaseActivity;

/**
 * The two buttons of the backing-tracks list: kind 0 is the unlock banner, which opens the
 * purchase screen (its result, request 888, redraws the list); kind 1 is the button beside the
 * empty favorites message, which closes the list so the user can pick tracks to favorite.
 */
public final class ListActionClickListener implements View.OnClickListener {
    public final BTracksListActivity activity;
    public final int kind;

    public ListActionClickListener(BTracksListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                Analytics.logEvent(activity, "Clicked Unlock Banner");
                PurchaseActivity.start(activity, "BTracksList", false);
                break;
            default:
                activity.finish();
                break;
        }
    }
}
