package app.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.list.BaseViewHolder;

/**
 * Home promo row: title, subtitle, text and image over a gradient from the section colour, filled by HomeSectionAdapter.
 */
public final class PromoViewHolder extends BaseViewHolder {
    public View root;
    public TextView titleView;
    public TextView subtitleView;
    public TextView textView;
    public ImageView imageView;

    public PromoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object object) {
    }

    @Override
    public void recycle() {
    }
}
