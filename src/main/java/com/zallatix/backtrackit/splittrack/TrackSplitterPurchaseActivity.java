/*
 * Shows the paywall for the track splitter and starts the product lookup for it. onCreate lays out
 * the header and feature texts, stores billingListener in TrackSplitterBilling's purchaseKey, then
 * builds a query for product "200" of type "inapp". That query goes through the billing object's
 * lastPurchaseKey with a second listener. onDestroy sets purchaseKey back to null, so the
 * singleton stops pointing at a finished activity.
 */
package com.zallatix.backtrackit.splittrack;

import analytics.TrackSplitterBilling;

import query.QueryBuilder;

import app.ui2.PresenterDispatcher;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;

import collect.ProductRequest;
import collect.ProductRequestFactory;

import app.media.BillingListener;

import app.ui3.Browser;

import app.ui.ActionClickListener;

import app.ui2.ExportSubscriber;

import analytics.Analytics;

public class TrackSplitterPurchaseActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public TextView footerText;
    public TextView priceText;
    public TextView headlineText;
    public TextView subtitleText;
    public TextView featureText;
    public View contentContainer;
    public View loadingContainer;
    public f_2 billingResult;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BillingListener billingListener = new BillingListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_splitter_purchase);
        Browser.setStatusBarColor(this, getColor(R.color.app_grey_3));
        ((LinearLayout) findViewById(R.id.image_layout)).getLayoutParams().height = (int) (BacktrackitApp.instance.getScreenHeight() / 5.0);
        TextView appNameTextView = findViewById(R.id.app_name);
        SpannableString spannableString = new SpannableString("BACKTRACKIT");
        // Characters 8 to 10 ("KIT") are coloured orange, because the span end is exclusive.
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.app_orange)), 8, 11, DEFAULT_FLAG);
        appNameTextView.setText(spannableString, TextView.BufferType.SPANNABLE);
        // Field names and view ids are crossed here: headlineText binds R.id.price and priceText
        // binds R.id.title. Edit with these pairings in mind.
        headlineText = findViewById(R.id.price);
        subtitleText = findViewById(R.id.subtitle);
        featureText = findViewById(R.id.feature_3);
        priceText = findViewById(R.id.title);
        contentContainer = findViewById(R.id.parent);
        loadingContainer = findViewById(R.id.activity_loading);
        ((TextView) findViewById(R.id.buy_button)).setOnClickListener(new ActionClickListener(23, this));
        ((TextView) findViewById(R.id.feature_1)).setText(getString(R.string.app_feature_splitter, 50));
        ((TextView) findViewById(R.id.feature_2)).setText(getString(R.string.app_feature_splitter_remaining, 50));
        footerText = findViewById(R.id.message);
        contentContainer.setVisibility(View.VISIBLE);
        // Set before the query, so purchase events reach this activity's listener for as long as
        // the screen is open.
        TrackSplitterBilling.getInstance(this).purchaseKey = billingListener;
        // Query details of the in-app product
        TrackSplitterBilling billing = TrackSplitterBilling.getInstance(this);
        // A separate listener instance receives the product-details answer, apart from the one
        // stored in purchaseKey.
        BillingListener detailsListener = new BillingListener(this);
        QueryBuilder productQuery = new QueryBuilder(1);
        // The query asks for one product: id "200", type "inapp".
        productQuery.productId = "200";
        productQuery.productType = "inapp";
        ProductRequest productList = ProductRequestFactory.of(productQuery.build());
        PresenterDispatcher dispatcher = new PresenterDispatcher(13, false);
        dispatcher.setItems(productList);
        ExportSubscriber queryParams = new ExportSubscriber(dispatcher);
        ((a_2) billing.lastPurchaseKey).b(queryParams, detailsListener);
        // Logged once per onCreate, so a configuration change that recreates the activity logs it
        // again.
        Analytics.logEvent(this, "Track Splitter Purchase Opened");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the singleton holds no listener tied to this destroyed activity.
        TrackSplitterBilling.getInstance(this).purchaseKey = null;
    }
}
