package com.zallatix.backtrackit.activities.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import analytics.TrackSplitterBilling;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.MainActivity;

import cyvotec.CyvoTecFragment;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.CatalogServer;

/**
 * The paywall opened from the music tools' promo: with no products from the store both plans are
 * unavailable, and a purchase reported by the store unlocks premium.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private CatalogServer catalog;

    @Before
    public void startCatalog() throws Exception {
        catalog = new CatalogServer().start(new File("src/test/resources/catalog"), 8089);
    }

    @After
    public void stop() {
        catalog.stop();
        TrackSplitterBilling.instance = null;
    }

    private MainActivity main;

    /** Opens the paywall the way the music tools' promo banner does. */
    private PurchaseActivity openPaywallFromMusicTools() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CyvoTecFragment tools = (CyvoTecFragment) main.pagerAdapter.getFragment(1);
        assertEquals(View.VISIBLE, tools.promoBanner.getVisibility());
        tools.promoBanner.findViewById(R.id.promoMore).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), intent.getComponent().getClassName());
        PurchaseActivity paywall = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return paywall;
    }

    @Test
    public void withNoProductsFromTheStoreBothPlansAreUnavailableAndTheAppStaysUnpaid() {
        PurchaseActivity paywall = openPaywallFromMusicTools();
        for (int card : new int[] {R.id.premium_card, R.id.premium_plus_card}) {
            View plan = paywall.findViewById(card);
            assertEquals(View.GONE, plan.findViewById(R.id.promo_text).getVisibility());
            assertFalse(plan.findViewById(R.id.upgrade_button).isEnabled());
        }
        assertFalse(BacktrackitApp.instance.isPurchased());
        CyvoTecFragment tools = (CyvoTecFragment) main.pagerAdapter.getFragment(1);
        assertEquals(View.VISIBLE, tools.promoBanner.getVisibility());
    }

    @Test
    public void aPurchaseTheStoreReportsUnlocksPremiumAndHidesThePromo() throws Exception {
        openPaywallFromMusicTools();
        Purchase purchase = new Purchase("{\"productId\":\"119\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "");
        ((BillingClientImpl) TrackSplitterBilling.getInstance(main).lastPurchaseKey).recordPurchase(purchase);
        ShadowLooper.idleMainLooper();

        assertTrue(BacktrackitApp.instance.isPurchased());
        assertEquals(View.GONE, ((CyvoTecFragment) main.pagerAdapter.getFragment(1)).promoBanner.getVisibility());
    }
}
