/*
 * Drives the launch flow from SplashActivity, whose next started activity shows where the app
 * routes: onboarding on a first launch, MainActivity afterwards, and PurchaseActivity when the
 * stored first-launch time is old and the remote force_premium_after_trial value is true.
 * Preferences written by one launch stay visible to the next within a test, so the order of
 * launch() calls matters. The remote value sits on a shared singleton and is cleared after each
 * test. Other tests walk onboarding to its feature page and call the reminder receiver directly.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.purchase.PurchaseActivity;
import com.zallatix.backtrackit.notifications.PracticeReminderReceiver;

import app.music.DispatchHolder;
import app.onboarding.FeatureSelectionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import android.content.SharedPreferences;

import remoteconfig.RemoteConfig;

/**
 * The start: onboarding first (its feature page stores a tapped feature), then the main screen,
 * the paywall after the trial, the reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void clearRemoteValue() {
        ((RemoteConfig) DispatchHolder.getInstance().value).setValue("force_premium_after_trial", null);
    }

    private static String launch() {
        // Each call builds a new SplashActivity and returns only the class name of the activity it
        // started.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchOpensOnboardingAndTheNextOneMainActivityWithThreePages() {
        assertEquals(OnboardingActivity.class.getName(), launch());
        // A second splash in the same test routes to MainActivity, so the first launch leaves a
        // trace that the next one reads.
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(later).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(3, main.viewPager.getAdapter().getCount());
        main.bottomNavigation.setSelectedItemId(R.id.navigation_library);
        // The library item maps to page 2 and the tools item to page 1.
        assertEquals(2, main.viewPager.getCurrentItem());
        main.bottomNavigation.setSelectedItemId(R.id.navigation_tools);
        assertEquals(1, main.viewPager.getCurrentItem());
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void onboardingsFeaturePageStoresTheTappedFeature() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Four presses of next reach the feature page.
        for (int page = 0; page < 4; page++) {
            onboarding.nextButton.performClick();
        }
        ShadowLooper.idleMainLooper();
        FeatureSelectionFragment features = (FeatureSelectionFragment) onboarding.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof FeatureSelectionFragment).findFirst().get();
        // Without a measure and layout pass the RecyclerView creates no child views and getChildAt
        // returns null.
        features.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        features.recyclerView.layout(0, 0, 1080, 2000);

        features.recyclerView.getChildAt(1).performClick();

        SharedPreferences prefs = (SharedPreferences) Q1_2.n(onboarding).A;
        assertEquals(features.features.get(1), prefs.getString("selectedFeatures", ""));
    }

    @Test
    public void paywallOpensAfterTheTrialOnlyWhenForcedAndUnpaid() {
        // The first launch goes to onboarding; this call only uses it up.
        launch();
        SharedPreferences prefs = (SharedPreferences) Q1_2.n(RuntimeEnvironment.getApplication()).A;
        // Eight days back: 8 × 24 × 3600 × 1000 ms.
        prefs.edit().putLong("firstLaunchTimestamp", System.currentTimeMillis() - 8L * 24 * 3600 * 1000).commit();
        // With the remote value unset, an old first launch still opens the main screen.
        assertEquals(MainActivity.class.getName(), launch());
        ((RemoteConfig) DispatchHolder.getInstance().value).setValue("force_premium_after_trial", true);
        assertEquals(PurchaseActivity.class.getName(), launch());
        // A fresh timestamp opens the main screen even while the value is forced.
        prefs.edit().putLong("firstLaunchTimestamp", System.currentTimeMillis()).commit();
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void reminderReceiverPostsItsNotification() {
        Context context = RuntimeEnvironment.getApplication();
        // Newer Android versions require this permission before an app may post notifications.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        new PracticeReminderReceiver().onReceive(context, new Intent());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
    }
}
