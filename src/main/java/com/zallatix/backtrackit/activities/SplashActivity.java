/*
 * Routes each launch after showing a splash. First-time users go to onboarding. When the remote
 * flag force_premium_after_trial is on, nothing is purchased and more than seven days have passed
 * since the first launch, the purchase screen opens. Everyone else goes to MainActivity, with
 * genre deep-link extras forwarded.
 */
package com.zallatix.backtrackit.activities;

import helpers.PreferenceWriter;
import helpers.SplitEvent;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.j;

import com.google.android.gms.common.internal.v_2;
import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.purchase.PurchaseActivity;

import app.music.DispatchHolder;

import remoteconfig.RemoteConfig;

import o1.c_2;

public class SplashActivity extends j {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android 12 (API level S) and later use one splash implementation, older releases the
        // other.
        final boolean isNewOS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        final v_2 splashScreen = isNewOS ? new c_2(this) : new v_2(this);
        splashScreen.o();

        setContentView(R.layout.splash_layout);
        super.onCreate(savedInstanceState);

        splashScreen.y(new SplitEvent(13));

        final Q1_2 prefsHolder = Q1_2.n(this);
        // Defaults to true, so a launch with no stored flag counts as onboarding. The flag is
        // written false right after, so only that first launch reaches onboarding.
        boolean isOnboarding = ((SharedPreferences) prefsHolder.A).getBoolean("onboarding", true);

        final SharedPreferences prefs = (SharedPreferences) prefsHolder.A;
        PreferenceWriter.putBoolean(prefs, "onboarding", false);

        if (isOnboarding) {
            startActivity(new Intent(SplashActivity.this, OnboardingActivity.class));
        } else {
            boolean start = true;
            final long now = System.currentTimeMillis();
            // A missing timestamp gives -1, making elapsed equal to now + 1, which counts as past
            // the first week.
            final long firstLaunchTimestamp = prefs.getLong("firstLaunchTimestamp", -1);
            final long elapsed = now - firstLaunchTimestamp;

            final RemoteConfig firebaseRemoteConfig = (RemoteConfig) DispatchHolder.getInstance().value;
            // Seven days is 604,800,000 ms, which still fits in an int, so the int multiplication
            // does not overflow before the comparison with the long.
            final boolean isWeek1Elapsed = elapsed > (1000 * 60 * 60 * 24 * 7); // week 1's over
            final boolean isForcedPremiumEnabled = firebaseRemoteConfig.getBoolean("force_premium_after_trial");

            if (isForcedPremiumEnabled && isWeek1Elapsed && !BacktrackitApp.instance.isPurchased()) {
                PurchaseActivity.start(SplashActivity.this, "After 7 days trial", true);
                start = false;
            }

            if (start) {
                final Intent mainIntent = new Intent(SplashActivity.this, MainActivity.class);
                try {
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        final Object genreId = bundle.get("genreId");
                        final Object genreName = bundle.get("genreName");

                        // Both extras must be present, and each is passed through String.valueOf,
                        // so a numeric id arrives as a string. Any failure while reading extras is
                        // swallowed, and MainActivity starts without them.
                        if (genreId != null && genreName != null) {
                            mainIntent.putExtra("com.zallatix.backtrackit.activities.GENRE_DEEPLINK_ID_KEY", String.valueOf(genreId));
                            mainIntent.putExtra("com.zallatix.backtrackit.activities.GENRE_DEEPLINK_NAME_KEY", String.valueOf(genreName));
                        }
                    }
                } catch (Exception ignored) {
                }
                startActivity(mainIntent);
            }
        }
        // Reached on every path, so this activity does not stay behind the screen it opened.
        finish();
    }
}
