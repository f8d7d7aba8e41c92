package androidx.recyclerview.widget;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zallatix.backtrackit.R;

import app.ui.list.SectionPagerViewHolder;

/**
 * Scroll listener shared by the home screen. Kind 1 (HomeFragment list) lifts the toolbar with an
 * elevation once the list leaves its top; kind 2 (banner pager row) remembers the page the pager
 * settled on, so a rebound row shows the same page.
 */
public final class y_2 extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public y_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind == 1) {
            Fragment fragment = (Fragment) target;
            View toolbar = fragment.getView() != null ? fragment.getView().findViewById(R.id.toolbar) : null;
            if (toolbar != null) {
                boolean atTop = !recyclerView.canScrollVertically(-1);
                toolbar.setElevation(atTop ? 0.0F : 4.0F * recyclerView.getResources().getDisplayMetrics().density);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind == 2 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            SectionPagerViewHolder holder = (SectionPagerViewHolder) target;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                int position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                if (position != RecyclerView.NO_POSITION) {
                    holder.scrollPosition = position;
                }
            }
        }
    }
}
