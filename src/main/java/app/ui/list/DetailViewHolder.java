/*
 * When viewType is 0, sets contentView's height and background color from a TitleItem; any other
 * view type leaves the view untouched.
 */
package app.ui.list;

import android.view.View;

import androidx.annotation.NonNull;

import com.zallatix.backtrackit.objects.TitleItem;

public final class DetailViewHolder extends BaseViewHolder {
    public final int viewType;
    public View contentView;

    public DetailViewHolder(@NonNull View itemView, int type) {
        super(itemView);
        viewType = type;
    }

    @Override
    public void bind(Object data) {
        switch (viewType) {
        case 0:
            TitleItem item = (TitleItem) data;
            View view = this.contentView;

            int height = item.height;
            // Writes into contentView's existing layout params in place, so the view must already
            // have params, as an inflated child does; the value is used as a pixel height.
            view.getLayoutParams().height = height;
            int color = item.color;
            view.setBackgroundColor(color);
            break;
        default:
            break;
        }
    }

    private void updateDetails(Object data) {
    }

    @Override
    public void recycle() {
    }

    private void resetHeight() {
    }

    private void releaseView() {
    }
}
