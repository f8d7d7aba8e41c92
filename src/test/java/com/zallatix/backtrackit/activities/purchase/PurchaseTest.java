package com.zallatix.backtrackit.activities.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import analytics.TrackSplitterBilling;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.k;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.MainActivity;

import cyvotec.CyvoTecFragment;

import java.io.File;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.CatalogServer;

/**
 * The paywall opened from the music tools' promo: both products with their prices, a purchase
 * attempt that ends unpaid, and a purchase reported by the store that unlocks premium.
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
    public void paywallListsBothProductsWithPricesAndAnAttemptEndsUnpaid() {
        PurchaseActivity paywall = openPaywallFromMusicTools();
        View premium = paywall.findViewById(R.id.premium_card);
        View premiumPlus = paywall.findViewById(R.id.premium_plus_card);
        String premiumPrice = ((TextView) premium.findViewById(R.id.promo_text)).getText().toString();
        String plusPrice = ((TextView) premiumPlus.findViewById(R.id.promo_text)).getText().toString();
        assertTrue(premiumPrice, premiumPrice.startsWith("Only $9.99"));
        assertTrue(plusPrice, plusPrice.startsWith("Only $19.99"));

        View upgrade = premium.findViewById(R.id.upgrade_button);
        assertTrue(upgrade.isEnabled());
        upgrade.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(BacktrackitApp.instance.isPurchased());
        CyvoTecFragment tools = (CyvoTecFragment) main.pagerAdapter.getFragment(1);
        assertEquals(View.VISIBLE, tools.promoBanner.getVisibility());
    }

    @Test
    public void aPurchaseTheStoreReportsUnlocksPremiumAndHidesThePromo() throws Exception {
        openPaywallFromMusicTools();
        Purchase purchase = new Purchase("{\"productId\":\"119\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "");
        BillingClientImpl client = (BillingClientImpl) TrackSplitterBilling.getInstance(main).lastPurchaseKey;
        client.purchasesListener.c(k.a, Collections.singletonList(purchase));
        ShadowLooper.idleMainLooper();

        assertTrue(BacktrackitApp.instance.isPurchased());
        assertEquals(View.GONE, ((CyvoTecFragment) main.pagerAdapter.getFragment(1)).promoBanner.getVisibility());
    }
}
