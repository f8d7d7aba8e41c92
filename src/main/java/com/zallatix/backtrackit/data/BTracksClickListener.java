/*
 * Handles clicks on the backing-track list promo. Variant 0 opens the purchase screen; any other
 * variant logs an Explore event, turns the promo flag off, and closes the activity with result
 * code 1788.
 */
package com.zallatix.backtrackit.data;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.internal.measurement.Q1_2;

import analytics.Analytics;

public final class BTracksClickListener implements View.OnClickListener {
	public final BTracksListActivity activity;
    public final int variant;

    public BTracksClickListener(BTracksListActivity activity, int variant) {
	    this.variant = variant;
		this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	BTracksListActivity activity = this.activity;
    	// Only variant 0 is singled out; every other value takes the Explore path.
    	switch (variant) {
    		case 0:
			    activity.openPurchase("Btrack List Promo");
			    return;
		    default:
			    Analytics.logEvent(activity, "User clicked on Explore");

				((SharedPreferences) Q1_2.n(activity).A).edit().putBoolean("btrackpromo", false).apply();
			    activity.setResult(1788);
			    activity.finish();
			    return;
	    }
    }
}
