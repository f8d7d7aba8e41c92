/*
 * Click listener for the onboarding screen's two buttons: kind 0 logs an analytics event and opens
 * MainActivity, and any other kind advances the pager by one page.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import analytics.Analytics;
import androidx.viewpager.widget.ViewPager;

import com.zallatix.backtrackit.activities.MainActivity;
import com.zallatix.backtrackit.activities.OnboardingActivity;

public final class OnboardingClickListener implements View.OnClickListener {
    public final int kind;
    public final OnboardingActivity activity;

    public OnboardingClickListener(OnboardingActivity onboardingActivity, int i) {
        this.kind = i;
        this.activity = onboardingActivity;
    }

    @Override
    public final void onClick(View view) {
        OnboardingActivity onboardingActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = OnboardingActivity.defaultPage;
                onboardingActivity.getClass();
                Analytics.logEvent(onboardingActivity, "Onboarding finish clicked");
                onboardingActivity.startActivity(new Intent(onboardingActivity, MainActivity.class));
                return;
            default:
                ViewPager viewPager = onboardingActivity.viewPager;
                // Pages 0 to 7 move forward and page 8 or beyond ignores the click;
                // OnboardingPagerAdapter reports nine pages, 0 to 8.
                if (viewPager.getCurrentItem() < 8) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return;
                }
                return;
        }
    }
}
