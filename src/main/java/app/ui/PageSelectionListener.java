/*
 * Page-change listener reused by three owners, with kind choosing the cast and the behaviour. Kind
 * 0 syncs MainActivity's bottom navigation to the page, and kind 1 updates OnboardingActivity's
 * buttons and furthest page. Any other kind moves a CircleIndicator's highlighted dot. The target
 * must be the type its kind expects, because it is cast without a check.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import app.pager.PageSelectedListener;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.MainActivity;
import com.zallatix.backtrackit.activities.OnboardingActivity;

import me.relex.circleindicator.CircleIndicator;

public final class PageSelectionListener implements PageSelectedListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public PageSelectionListener(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final void onPageSelected(int i) {
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) callback;
                // The previously checked item is unchecked first; before the first page change
                // navMenuItem is null, so item 0 is taken as the checked one.
                MenuItem menuItem = mainActivity.navMenuItem;
                if (menuItem != null) {
                    menuItem.setChecked(false);
                } else {
                    mainActivity.bottomNavigation.getMenu().getItem(0).setChecked(false);
                }
                // The page index is used as the menu item index, so the pager and the menu need
                // the same order and count.
                mainActivity.bottomNavigation.getMenu().getItem(i).setChecked(true);
                mainActivity.navMenuItem = mainActivity.bottomNavigation.getMenu().getItem(i);
                return;
            case 1:
                OnboardingActivity onboardingActivity = (OnboardingActivity) callback;
                // Records the furthest page reached; the value only increases.
                if (i > onboardingActivity.maxPageReached) {
                    onboardingActivity.maxPageReached = i;
                }
                TextView textView = onboardingActivity.nextButton;
                if (textView != null) {
                    // Page 0 shows a different label on the next button from the other pages.
                    if (i == 0) {
                        textView.setText(R.string.choose_feature);
                    } else {
                        textView.setText(R.string.continue_text);
                    }
                }
                // On the last page, 8, the next button and the dots are hidden and the finish
                // button is shown; every other page does the reverse. The values 8 and 0 are
                // View.GONE and View.VISIBLE.
                if (i == 8) {
                    onboardingActivity.nextButton.setVisibility(8);
                    onboardingActivity.finishButton.setVisibility(0);
                    onboardingActivity.pageIndicator.setVisibility(8);
                    return;
                } else if (i == 0) {
                    onboardingActivity.nextButton.setVisibility(0);
                    onboardingActivity.finishButton.setVisibility(8);
                    onboardingActivity.pageIndicator.setVisibility(0);
                    return;
                } else {
                    onboardingActivity.nextButton.setVisibility(0);
                    onboardingActivity.finishButton.setVisibility(8);
                    onboardingActivity.pageIndicator.setVisibility(0);
                    return;
                }
            default:
                CircleIndicator circleIndicator = (CircleIndicator) callback;
                // Acts only when the pager has an adapter with at least one page and the new page
                // differs from the one stored in I; otherwise nothing changes.
                if (circleIndicator.J.getAdapter() != null && circleIndicator.J.getAdapter().c() > 0 && circleIndicator.I != i) {
                    // Running animators are ended and cancelled before they are given new targets,
                    // so a fast page change cannot leave an old animation on the wrong dot.
                    if (circleIndicator.F.isRunning()) {
                        circleIndicator.F.end();
                        circleIndicator.F.cancel();
                    }
                    if (circleIndicator.E.isRunning()) {
                        circleIndicator.E.end();
                        circleIndicator.E.cancel();
                    }
                    int previous = circleIndicator.I;
                    if (previous >= 0) {
                        View childAt = circleIndicator.getChildAt(previous);
                        if (childAt != null) {
                            childAt.setBackgroundResource(circleIndicator.D);
                            circleIndicator.F.setTarget(childAt);
                            circleIndicator.F.start();
                        }
                    }
                    View selectedChild = circleIndicator.getChildAt(i);
                    if (selectedChild != null) {
                        selectedChild.setBackgroundResource(circleIndicator.C);
                        circleIndicator.E.setTarget(selectedChild);
                        circleIndicator.E.start();
                    }
                    circleIndicator.I = i;
                    return;
                }
                return;
        }
    }
}
