/*
 * Supplies the onboarding pages to a fragment pager base class: c reports nine pages and j builds
 * a new fragment for each position.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.m0_2;

import app.onboarding.CatalogIntroFragment;
import app.onboarding.FeatureSelectionFragment;
import app.onboarding.InstrumentFragment;
import app.onboarding.IntroFragment;
import app.onboarding.PracticeGoalFragment;
import app.onboarding.PromoFragment;
import app.onboarding.VideoIntroFragment;
import app.onboarding.WelcomeFragment;
import app.premium.PremiumFragment;

public final class OnboardingPagerAdapter extends m0_2 {
    @Override
    public final int c() {
        return 9;
    }

    @Override
    public final Fragment j(int i) {
        if (i == 0) {
            return new VideoIntroFragment();
        }
        if (i == 1) {
            return new InstrumentFragment();
        }
        if (i == 2) {
            return new PracticeGoalFragment();
        }
        if (i == 3) {
            return new WelcomeFragment();
        }
        if (i == 4) {
            return new FeatureSelectionFragment();
        }
        if (i == 5) {
            return new PromoFragment();
        }
        if (i == 6) {
            return new CatalogIntroFragment();
        }
        if (i == 7) {
            return new IntroFragment();
        }
        if (i == 8) {
            return PremiumFragment.newInstance("Onboarding", true, false);
        }
        return new VideoIntroFragment();
    }

    public OnboardingPagerAdapter(FragmentManager fragmentManager, int i) {
        super(fragmentManager, i);
    }
}
