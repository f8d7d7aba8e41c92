/*
 * Starts MainActivity twice for a user whose stored first launch is six days old. It checks that
 * the first start initialises ads and opens the purchase screen with its "from" extra, while the
 * second start opens nothing. Both starts share the application's preferences, so the second sees
 * what the first stored.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.activities.purchase.PurchaseActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The consent answer on the main screen of an unpaid user: ads start, and once the first launch is
 * more than five days old the paywall opens, only once.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper two seconds ahead, so work that startup posts with a delay has run
        // before the checks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return main;
    }

    @Test
    public void consentStartsAdsAndOpensThePaywallOnceAfterFiveDays() {
        SharedPreferences prefs = (SharedPreferences) Q1_2.n(RuntimeEnvironment.getApplication()).A;
        // Six days back passes the five-day limit. commit is used rather than apply so the value
        // is stored before MainActivity reads it.
        prefs.edit().putLong("firstLaunchTimestamp", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6)).commit();

        MainActivity main = startMain();
        assertTrue(main.adsInitialized.get());
        Intent paywall = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), paywall.getComponent().getClassName());
        assertEquals("App Launch After Two Weeks", paywall.getStringExtra("from"));

        MainActivity later = startMain();
        // The second activity has its own shadow, so null here means this start launched nothing;
        // it does not mean the earlier intent was already taken.
        assertNull(shadowOf(later).getNextStartedActivity());
    }
}
