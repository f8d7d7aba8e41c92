package me.relex.circleindicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.pager.PageSelectedListener;

/**
 * Stand-in for the CircleIndicator library: a row of dots under a ViewPager, the selected one
 * drawn brighter. Fields keep the library's obfuscated names that the app reads: C and D are the
 * selected and unselected dot backgrounds, E and F their animators, I the selected page and J the
 * pager.
 */
public class CircleIndicator extends LinearLayout {

    /** Background resource of the selected dot; 0 draws the built-in white dot. */
    public int C;

    /** Background resource of the other dots; 0 draws the built-in grey dot. */
    public int D;

    public Animator E;

    public Animator F;

    /** Selected page, -1 before the first. */
    public int I = -1;

    public final PagerRef J = new PagerRef();

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        E = ObjectAnimator.ofFloat(null, "alpha", 0.5f, 1f).setDuration(150);
        F = ObjectAnimator.ofFloat(null, "alpha", 1f, 0.5f).setDuration(150);
    }

    /** Shows one dot per page of the pager and follows its selection. */
    public void setViewPager(ViewPager pager) {
        J.pager = pager;
        if (pager == null) {
            return;
        }
        I = -1;
        createDots();
        pager.addOnPageChangeListener((PageSelectedListener) this::selectPage);
        selectPage(pager.getCurrentItem());
    }

    private void createDots() {
        removeAllViews();
        PagerAdapter adapter = J.pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setLayoutParams(params);
            setDotBackground(dot, false);
            addView(dot);
        }
    }

    private void setDotBackground(View dot, boolean selected) {
        int res = selected ? C : D;
        if (res != 0) {
            dot.setBackgroundResource(res);
            return;
        }
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(selected ? 0xFFFFFFFF : 0x80FFFFFF);
        dot.setBackground(circle);
    }

    private void selectPage(int position) {
        if (position == I) {
            return;
        }
        View previous = I >= 0 ? getChildAt(I) : null;
        if (previous != null) {
            setDotBackground(previous, false);
        }
        View selected = getChildAt(position);
        if (selected != null) {
            setDotBackground(selected, true);
        }
        I = position;
    }

    /** The pager, seen as the library's obfuscated code sees it. */
    public static final class PagerRef {
        public ViewPager pager;

        public CountingAdapter getAdapter() {
            PagerAdapter adapter = pager == null ? null : pager.getAdapter();
            return adapter == null ? null : new CountingAdapter(adapter);
        }
    }

    /** A pager adapter whose page count is c(). */
    public static final class CountingAdapter {
        public final PagerAdapter adapter;

        public CountingAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        public int c() {
            return adapter.getCount();
        }
    }
}
