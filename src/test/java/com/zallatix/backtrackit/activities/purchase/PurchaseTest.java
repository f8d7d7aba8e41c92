/*
 * Drives the paywall through a simulated store: it is opened from the music tools' promo banner or
 * from a track's Export button, and store events are delivered by calling recordPurchase on the
 * billing client. Each path idles the main looper after acting, because the store's answers and
 * the app's reactions to them are posted there. Checks land on the app-wide purchase flag, the
 * plan cards, the promo banner and, for export, the bytes and MIME type sent to the media store.
 * The billing singleton is cleared after each test.
 */
package com.zallatix.backtrackit.activities.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import analytics.TrackSplitterBilling;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.BackingTrackPageActivity;
import com.zallatix.backtrackit.activities.MainActivity;
import com.zallatix.backtrackit.data.CatalogServerRule;
import com.zallatix.backtrackit.downloadservice.TrackDownloadTest;

import cyvotec.CyvoTecFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The paywall opened from the music tools' promo: with no products from the store both plans are
 * unavailable, and a purchase reported by the store unlocks premium; a track's export, refused
 * unpaid and done after a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Rule
    public CatalogServerRule catalog = new CatalogServerRule();

    @After
    public void stop() {
        // Clears the static billing instance so that the next test does not begin with this test's
        // client and the purchase recorded on it.
        TrackSplitterBilling.instance = null;
    }

    /**
     * Kept so that tests can look at the music tools tab after the paywall has opened.
     */
    private MainActivity main;

    /** Opens the paywall the way the music tools' promo banner does. */
    private PurchaseActivity openPaywallFromMusicTools() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The music tools fragment sits at index 1 of the main pager.
        CyvoTecFragment tools = (CyvoTecFragment) main.pagerAdapter.getFragment(1);
        assertEquals(View.VISIBLE, tools.promoBanner.getVisibility());
        tools.promoBanner.findViewById(R.id.promoMore).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), intent.getComponent().getClassName());
        PurchaseActivity paywall = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        // Runs the paywall's posted work, such as handling the store's product answer, before the
        // caller checks the plan cards.
        ShadowLooper.idleMainLooper();
        return paywall;
    }

    @Test
    public void withNoProductsFromTheStoreBothPlansAreUnavailableAndTheAppStaysUnpaid() {
        PurchaseActivity paywall = openPaywallFromMusicTools();
        for (int card : new int[] {R.id.premium_card, R.id.premium_plus_card}) {
            View plan = paywall.findViewById(card);
            // With no product details from the store, each card hides its promo text and disables
            // its upgrade button.
            assertEquals(View.GONE, plan.findViewById(R.id.promo_text).getVisibility());
            assertFalse(plan.findViewById(R.id.upgrade_button).isEnabled());
        }
        assertFalse(BacktrackitApp.instance.isPurchased());
        CyvoTecFragment tools = (CyvoTecFragment) main.pagerAdapter.getFragment(1);
        assertEquals(View.VISIBLE, tools.promoBanner.getVisibility());
    }

    /** The store reports a purchase of premium (product 119) to the open paywall. */
    private static void recordPurchase(Context context) throws Exception {
        // purchaseState 0 is the purchased state, and an empty signature is passed.
        Purchase purchase = new Purchase("{\"productId\":\"119\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "");
        ((BillingClientImpl) TrackSplitterBilling.getInstance(context).lastPurchaseKey).recordPurchase(purchase);
        // Lets the purchase listeners posted to the main looper update the app and the banner
        // before the assertions run.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aPurchaseTheStoreReportsUnlocksPremiumAndHidesThePromo() throws Exception {
        openPaywallFromMusicTools();
        // main is only the Context used to get the singleton, which is the same client the paywall
        // uses.
        recordPurchase(main);

        assertTrue(BacktrackitApp.instance.isPurchased());
        assertEquals(View.GONE, ((CyvoTecFragment) main.pagerAdapter.getFragment(1)).promoBanner.getVisibility());
    }

    @Test
    public void exportOpensThePaywallUnpaidAndAfterAPurchaseWritesTheDownloadedTrack() throws Exception {
        // The first Blues track (101) downloaded, as its download leaves it: a WAV file.
        Files.copy(new File("src/test/resources/catalog/media/track.wav").toPath(),
                new File(RuntimeEnvironment.getApplication().getFilesDir(), "btrack_101.mp3").toPath());
        BackingTrackPageActivity page = TrackDownloadTest.openFirstBluesTrack();
        exportButton(page).performClick();
        Intent paywall = shadowOf(page).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), paywall.getComponent().getClassName());
        // The paywall has to be set up so that its billing client exists before recordPurchase
        // reaches it.
        Robolectric.buildActivity(PurchaseActivity.class, paywall).setup();
        ShadowLooper.idleMainLooper();

        recordPurchase(page);
        // What the export writes to the first entry it adds to the media store.
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The stream has to be registered before the export runs, or its bytes would have no place
        // to go.
        shadowOf(page.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/1"), written);
        exportButton(page).performClick();
        // The export finishes off the main thread, and its toast is the signal that it is done.
        CatalogServerRule.waitUntil("export done", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Exported to "));
        // This is the exact byte count the export streamed to the registered URI.
        assertEquals(8864, written.size());
        ContentValues entry = shadowOf(page.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("audio/x-wav", entry.getAsString(MediaStore.MediaColumns.MIME_TYPE));
    }

    /** The button of the page's Export row. */
    private static View exportButton(BackingTrackPageActivity page) {
        View row = TrackDownloadTest.pageRow(page, 0);
        // The Export row's position in the list is not fixed, so rows are scanned upward from
        // position 0 until one holds the button_chords view.
        for (int i = 1; row.findViewById(R.id.button_chords) == null; i++) {
            row = page.recyclerView.getChildAt(i);
        }
        return row.findViewById(R.id.button_chords);
    }
}
