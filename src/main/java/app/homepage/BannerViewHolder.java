package app.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.list.BaseViewHolder;

/**
 * Home banner row: a featured track's art, title and key over a coloured background. HomeSectionAdapter looks up and fills the views.
 */
public final class BannerViewHolder extends BaseViewHolder {
    public ImageView artImage;
    public View backgroundView;
    public TextView titleView;
    public TextView subtitleView;
    public View artView;
    public TextView trackTitleView;
    public TextView keyView;
    public View clickView;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object object) {
    }

    @Override
    public void recycle() {
    }
}
