/*
 * Consent-result callback shared by two activities, with kind choosing the behaviour: kind 0 for
 * MainActivity and any other value for SettingsActivity. The activity passed in must match the
 * kind, because it is cast without a check.
 */
package app.ui;

import android.content.SharedPreferences;
import android.util.Log;

import analytics.MessageHelper;
import androidx.appcompat.app.AppCompatActivity;
import app.consent.ConsentError;
import app.consent.ConsentListener;
import app.misc.PreferenceWriter;
import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.activities.MainActivity;
import com.zallatix.backtrackit.activities.SettingsActivity;

public final class InitCallback implements ConsentListener {
    public final int kind;
    public final AppCompatActivity activity;

    public InitCallback(AppCompatActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onResult(ConsentError error) {
        AppCompatActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) activity;
                if (error != null) {
                    int i = MainActivity.defaultIndex;
                    Log.w("MainActivity", error.errorCode + ": " + error.message);
                }
                if (mainActivity.consentInformation.canRequestAds()) {
                    mainActivity.initMobileAds();
                }
                Q1_2 prefsHolder = Q1_2.n(mainActivity);
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences sharedPreferences = (SharedPreferences) prefsHolder.A;
                // Show the purchase page once, after enough time has passed since the first launch
                if (currentTimeMillis - sharedPreferences.getLong("firstLaunchTimestamp", -1) > 432000000 && sharedPreferences.getBoolean("purchasePageAfterTwoWeeks", true)) {
                    // The threshold is 432000000 ms, which is five days. A missing
                    // firstLaunchTimestamp reads as -1, so the difference exceeds the threshold.
                    // Clearing the flag first stops later results from showing the page again.
                    PreferenceWriter.putBoolean(sharedPreferences, "purchasePageAfterTwoWeeks", false);
                    // MainActivityRunnable kind 1 runs on the activity's handler one second later.
                    mainActivity.handler.postDelayed(new MainActivityRunnable(mainActivity, 1), 1000);
                    return;
                }
                return;
            default:
                String[] permissions = SettingsActivity.locationPermissions;
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                settingsActivity.getClass();
                // For SettingsActivity a consent error shows a toast; a success does nothing here.
                if (error != null) {
                    MessageHelper.showToast(settingsActivity, 0, "Sorry, something went wrong.");
                    return;
                }
                return;
        }
    }
}
