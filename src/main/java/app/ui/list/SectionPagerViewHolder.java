/*
 * Binds a Section by building a new BackingTrackHolder adapter over the section's data list and
 * headerData, installing it on the pager and scrolling to scrollPosition.
 */
package app.ui.list;

import android.view.View;

import app.homepage.BackingTrackHolder;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zallatix.backtrackit.objects.Section;

import java.util.List;

public final class SectionPagerViewHolder extends BaseViewHolder {
    public Object headerData;
    public int scrollPosition;
    public RecyclerViewPager pager;

    public SectionPagerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data) {
        Object data2 = ((Section) data).data;
        BackingTrackHolder backingTrackHolder = new BackingTrackHolder();
        // Unchecked cast: the section's data must be a List.
        backingTrackHolder.items = (List) data2;
        backingTrackHolder.headerData = headerData;
        // A new adapter on every bind replaces the one from any earlier bind.
        this.pager.setAdapter(backingTrackHolder);
        // scrollPosition and headerData are read at bind time, so they must be set before bind.
        this.pager.scrollToPosition(scrollPosition);
    }

    @Override
    public void recycle() {
    }
}
