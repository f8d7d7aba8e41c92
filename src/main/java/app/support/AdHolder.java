package app.support;

import android.view.View;

import app.ui.list.BaseViewHolder;

/**
 * Row holder whose views are set up when it is made and that binds no item: the spacer rows of the
 * home list (kind 1) and the ad and marquee rows of the track lists (kinds 0 and 2).
 */
public final class AdHolder extends BaseViewHolder {
    public final int kind;

    public AdHolder(View itemView, int kind) {
        super(itemView);
        this.kind = kind;
    }

    @Override
    public void bind(Object object) {
    }

    @Override
    public void recycle() {
    }
}
