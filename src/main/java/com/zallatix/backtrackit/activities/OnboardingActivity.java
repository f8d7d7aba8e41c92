package com.zallatix.backtrackit.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.ui.OnboardingClickListener;
import app.ui.OnboardingPagerAdapter;
import app.ui.PageSelectionListener;

import com.zallatix.backtrackit.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * First-launch onboarding: the nine pages of OnboardingPagerAdapter in a pager, a dot indicator,
 * a next button that pages forward and a finish button on the last (premium) page that opens
 * MainActivity. PageSelectionListener (kind 1) switches the buttons as the pages change.
 */
public class OnboardingActivity extends AppCompatActivity {
    /** The page the pager opens on. */
    public static final int defaultPage = 0;

    public ViewPager viewPager;
    public OnboardingPagerAdapter pagerAdapter;
    public TextView nextButton;
    public View finishButton;
    public CircleIndicator pageIndicator;
    // The furthest page the user has seen; it only grows.
    public int maxPageReached = defaultPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        viewPager = findViewById(R.id.onboardingViewPager);
        nextButton = findViewById(R.id.onboardingNextButton);
        finishButton = findViewById(R.id.onboardingFinishButton);
        pageIndicator = findViewById(R.id.onboardingPageIndicator);

        // 1 is FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT: only the visible page
        // is resumed, so a page's video or sound stops when it is swiped away.
        pagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager(), 1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new PageSelectionListener(this, 1));
        pageIndicator.setViewPager(viewPager);

        nextButton.setText(R.string.choose_feature);
        nextButton.setOnClickListener(new OnboardingClickListener(this, 1));
        finishButton.setOnClickListener(new OnboardingClickListener(this, 0));
        finishButton.setVisibility(View.GONE);
        viewPager.setCurrentItem(defaultPage);
    }

    @Override
    public void onBackPressed() {
        // Back steps to the previous page; on the first page it leaves as usual.
        if (viewPager != null && viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            return;
        }
        super.onBackPressed();
    }
}
