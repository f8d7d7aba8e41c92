/*
 * Seeds the stored count past the threshold, opens the main screen, and checks that the rate
 * dialog shows, turns its own show flag off at once, and sends Rate to the store page.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The one-shot rate prompt of the main screen: shown once the count passes 25, Rate opens the store. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    @Test
    public void ratePromptShowsOnceAndRateOpensTheStorePage() {
        SharedPreferences prefs = (SharedPreferences) Q1_2.n(RuntimeEnvironment.getApplication()).A;
        // commit() writes synchronously, so the value is in place before MainActivity reads it
        // during setup.
        prefs.edit().putInt("ratecount2", 26).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals("Support BACKTRACKIT", ((TextView) rate.findViewById(R.id.txttitle)).getText().toString());
        // The flag is already false before any button is pressed, so showing the dialog alone
        // keeps later launches from showing it again.
        assertFalse(prefs.getBoolean("showratedialog2", true));

        rate.findViewById(R.id.btnpositive).performClick();
        assertFalse(rate.isShowing());
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }
}
