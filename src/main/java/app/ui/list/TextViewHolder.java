/*
 * Binds a StyledText into a single TextView. It applies the item's size, color and text, then sets
 * top and left padding from the item or from stored defaults, a fixed bottom padding, and an
 * alignment. The typeface and default paddings are public fields the creator must set before bind
 * runs.
 */
package app.ui.list;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.zallatix.backtrackit.objects.StyledText;

public final class TextViewHolder extends BaseViewHolder {
    public int defaultTopPadding;
    public int defaultBottomPadding;
    public int defaultLeftPadding;
    public Typeface typeface;
    public TextView label;

    public TextViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final void bind(Object object) {
        StyledText styledText = (StyledText) object;
        // getClass throws NullPointerException on a null item before any view is changed.
        styledText.getClass();
        // Style 0 is Typeface.NORMAL, size unit 2 is TypedValue.COMPLEX_UNIT_SP, and background
        // color 0 is fully transparent.
        this.label.setTypeface(this.typeface, 0);
        this.label.setTextSize(2, styledText.textSize);
        this.label.setText(styledText.text, TextView.BufferType.SPANNABLE);
        this.label.setBackgroundColor(0);
        this.label.setTextColor(styledText.textColor);
        // negative values fall back to the default paddings
        if (styledText.index > -1) {
            TextView textView = this.label;
            textView.setPadding(textView.getPaddingLeft(), styledText.index, this.label.getPaddingRight(), this.label.getPaddingBottom());
        } else {
            TextView textView2 = this.label;
            textView2.setPadding(textView2.getPaddingLeft(), this.defaultTopPadding, this.label.getPaddingRight(), this.label.getPaddingBottom());
        }
        // Bottom padding is always reset to defaultBottomPadding, whatever the item holds.
        TextView textView3 = this.label;
        textView3.setPadding(textView3.getPaddingLeft(), this.label.getPaddingTop(), this.label.getPaddingRight(), this.defaultBottomPadding);
        // lineLimit is applied as the left padding in pixels; for example, lineLimit 12 gives a
        // left padding of 12, while -1 falls back to defaultLeftPadding.
        if (styledText.lineLimit > -1) {
            TextView textView4 = this.label;
            textView4.setPadding(styledText.lineLimit, textView4.getPaddingTop(), this.label.getPaddingRight(), this.label.getPaddingBottom());
        } else {
            TextView textView5 = this.label;
            textView5.setPadding(this.defaultLeftPadding, textView5.getPaddingTop(), this.label.getPaddingRight(), this.label.getPaddingBottom());
        }
        // Gravity 17 is Gravity.CENTER and 8388611 is Gravity.START.
        if (styledText.hasIndex) {
            this.label.setGravity(17);
        } else {
            this.label.setGravity(8388611);
        }
    }
}
