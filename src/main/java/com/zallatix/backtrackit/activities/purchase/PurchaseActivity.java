/*
 * Hosts a PremiumFragment inside this activity. The caller's "from" tag and "force" flag travel as
 * intent extras set by start and are handed on to the fragment in onCreate.
 */
package com.zallatix.backtrackit.activities.purchase;

import app.premium.PremiumFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.ui3.Browser;

import com.zallatix.backtrackit.R;

public class PurchaseActivity extends AppCompatActivity {
    public static void start(Activity activity, String from, boolean forced) {
        Intent intent = new Intent(activity, PurchaseActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("force", forced);
        // Request code 888 is the value that SongsListActivity.onActivityResult checks before it
        // forwards result 678 to its own caller.
        activity.startActivityForResult(intent,888);
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the closing activity slides out downward with
        // no entering animation.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down);
    }
    public boolean forced = false;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_purchase);
        Browser.configureWindow(getWindow());
        String from = getIntent().getStringExtra("from");
        // If the extra is absent, this falls back to false.
        forced = getIntent().getBooleanExtra("force", false);
        // On recreation the FragmentManager restores the existing fragment, so adding only on a
        // fresh start avoids stacking a second copy.
        if (bundle == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.add(R.id.container, PremiumFragment.newInstance(from, false, forced), null);
            transaction.commit();
        }
    }
}
