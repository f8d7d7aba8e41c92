package app.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.list.BaseViewHolder;

/**
 * Home row inviting musicians to get featured: title, three avatars and a button, filled by HomeSectionAdapter.
 */
public final class MusicianViewHolder extends BaseViewHolder {
    public View root;
    public TextView titleView;
    public View buttonView;
    public ImageView avatarOne;
    public ImageView avatarTwo;
    public ImageView avatarThree;

    public MusicianViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object object) {
    }

    @Override
    public void recycle() {
    }
}
