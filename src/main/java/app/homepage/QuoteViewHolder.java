package app.homepage;

import android.view.View;
import android.widget.TextView;

import app.ui.list.BaseViewHolder;

/**
 * Home quote row: title, subtitle, the quote and a bottom line, filled by HomeSectionAdapter.
 */
public final class QuoteViewHolder extends BaseViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public TextView textView;
    public TextView bottomTextView;

    public QuoteViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object object) {
    }

    @Override
    public void recycle() {
    }
}
