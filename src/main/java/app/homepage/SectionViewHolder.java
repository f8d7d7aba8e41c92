package app.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.backtrackit.R;

import app.ui.list.BaseViewHolder;

/**
 * Home row with a title, subtitle, optional see-all and action buttons, a background image and a
 * horizontal list of the section's items. HomeSectionAdapter fills it; the nested list gets its
 * adapter there.
 */
public final class SectionViewHolder extends BaseViewHolder {
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View seeAllButton;
    public final ImageView backgroundView;
    public final TextView actionButton;

    public SectionViewHolder(View itemView) {
        super(itemView);
        this.recyclerView = itemView.findViewById(R.id.recycler);
        this.titleView = itemView.findViewById(R.id.text_title);
        this.subtitleView = itemView.findViewById(R.id.text_subtitle);
        this.seeAllButton = itemView.findViewById(R.id.button_see_all);
        this.backgroundView = itemView.findViewById(R.id.layout_background);
        this.actionButton = itemView.findViewById(R.id.button_action);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.recyclerView.setHasFixedSize(true);
    }

    @Override
    public void bind(Object object) {
    }

    @Override
    public void recycle() {
    }
}
