/*
 * Reserves no margin and instead uses the margin drawing hook to shift the canvas sideways before
 * an ellipsized last line, by the sum of two offsets from LayoutUtils.
 */
package app.text;

import app.layout.LayoutUtils;
import app.style.StyleHolder;
import app.style.TextStyle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;
import kotlin.jvm.internal.Intrinsics;

public final class EllipsisLeadingMarginSpan implements LeadingMarginSpan {
    @Override
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Nothing happens without both a layout and a paint, or on any line but the last.
        if (layout != null && paint != null) {
            int line = layout.getLineForOffset(start);
            if (line == layout.getLineCount() - 1) {
                TextStyle style = StyleHolder.style;
                // Only the ellipsized last line gets shifted
                if (layout.getEllipsisCount(line) > 0) {
                    float lineShift = LayoutUtils.horizontalShift(layout, line, paint);
                    float totalShift = lineShift + LayoutUtils.ellipsisShift(layout, line, paint);
                    // A zero total leaves the canvas untouched.
                    if (totalShift != 0f) {
                        Intrinsics.checkNotNull(canvas);
                        canvas.translate(totalShift, 0f);
                    }
                }
            }
        }
    }

    @Override
    public final int getLeadingMargin(boolean first) {
        return 0;
    }
}
