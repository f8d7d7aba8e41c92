/*
 * Displays the app's license texts. onCreate binds six TextViews and fills each one from its
 * string resource. It also sets up the toolbar titled "Licenses" with edge-to-edge insets, and
 * underlines a link view whose clicks go to a ClickDispatcher.
 */
package com.zallatix.backtrackit.activities;

import app.ui.ClickDispatcher;
import app.ui3.Browser;
import app.window.WindowUtil;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.j;
import androidx.appcompat.widget.Toolbar;

import com.zallatix.backtrackit.R;

/**
 * Shows six license texts from string resources, plus an underlined link for the Zallatix
 * license.
 */
public class LicensesActivity extends j {

    public TextView sixthLicenseText;
    public TextView fifthLicenseText;
    public TextView fourthLicenseText;
    public TextView thirdLicenseText;
    public TextView secondLicenseText;
    public TextView firstLicenseText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licenses);
        firstLicenseText = findViewById(R.id.firstLicenseText);
        secondLicenseText = findViewById(R.id.secondLicenseText);
        thirdLicenseText = findViewById(R.id.thirdLicenseText);
        fourthLicenseText = findViewById(R.id.fourthLicenseText);
        fifthLicenseText = findViewById(R.id.fifthLicenseText);
        sixthLicenseText = findViewById(R.id.sixthLicenseText);
        Toolbar toolbar = findViewById(R.id.toolbar);
        D0(toolbar);
        C0().q("Licenses");
        // The window draws behind the system bars, so the insets are applied to the root layout
        // and to the top of the toolbar.
        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        Browser.applyInsets(findViewById(R.id.rootConstraintLayout));
        Browser.applyTopInset(toolbar);
        try {
            C0().m(true);
        } catch (Exception e) {
            // ignore
        }

        firstLicenseText.setText(getString(R.string.tuner));
        secondLicenseText.setText(getString(R.string.zallatix_text));
        thirdLicenseText.setText(getString(R.string.gnfree_text));
        fourthLicenseText.setText(getString(R.string.sampletuner_text));
        fifthLicenseText.setText(getString(R.string.polaris_text));
        sixthLicenseText.setText(getString(R.string.sc_text));
        TextView zallatixMoreInfo = findViewById(R.id.sp_license_link);
        // ORing in the flag adds the underline and keeps the paint flags already set.
        zallatixMoreInfo.setPaintFlags(zallatixMoreInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Code 1 selects the dispatcher's action for this link.
        zallatixMoreInfo.setOnClickListener(new ClickDispatcher(1, this));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the page; the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
