package ui;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.ui.ConsentUpdateListener;

import com.google.android.material.navigation.NavigationBarView;
import com.google.android.ump.ConsentInformation;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.MainActivity;

/**
 * MainActivity's listener for two things: a bottom navigation tap turns the pager to that tab, and
 * a successful consent update goes on to the consent form and the ads start (ConsentUpdateListener).
 */
public final class ActivityListener implements NavigationBarView.OnItemSelectedListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;

    public ActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        int page;
        if (itemId == R.id.navigation_home) {
            page = 0;
        } else if (itemId == R.id.navigation_tools) {
            page = 1;
        } else if (itemId == R.id.navigation_library) {
            page = 2;
        } else {
            return false;
        }
        if (activity.viewPager != null) {
            activity.viewPager.setCurrentItem(page);
        }
        return true;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        new ConsentUpdateListener(activity).onConsentInfoUpdateSuccess();
    }
}
