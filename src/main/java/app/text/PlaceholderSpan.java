/*
 * Reserves space in a line of text without drawing anything. getSize records the paint's font
 * metrics, stretches the line's metrics so the ascent covers the placeholder's height, and returns
 * its width. getHeight and getFontMetrics may be read only after getSize has run.
 */
package app.text;


import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderSpan extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    public int height;
    public boolean laidOut;
    public int width;

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }

    /**
     * fontMetrics is set only by getSize; reading it before that throws.
     */
    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetricsInt = this.fontMetrics;
        if (fontMetricsInt != null) {
            return fontMetricsInt;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fontMetrics");
        throw null;
    }

    /**
     * Valid only after getSize has run.
     */
    public final int getHeight() {
        if (this.laidOut) {
            return this.height;
        }
        throw new IllegalStateException("PlaceholderSpan is not laid out yet.");
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // Set first so the getHeight calls below don't throw.
        this.laidOut = true;
        paint.getTextSize();
        this.fontMetrics = paint.getFontMetricsInt();
        // The ascent is negative above the baseline, so the descent must exceed it; other metrics
        // are rejected.
        if (getFontMetrics().descent > getFontMetrics().ascent) {
            this.width = (int) ((float) Math.ceil(0.0f));
            this.height = (int) ((float) Math.ceil(0.0f));
            if (fontMetricsInt != null) {
                fontMetricsInt.ascent = getFontMetrics().ascent;
                fontMetricsInt.descent = getFontMetrics().descent;
                fontMetricsInt.leading = getFontMetrics().leading;
                int currentAscent = fontMetricsInt.ascent;
                int placeholderHeight = getHeight();
                // When the font's ascent leaves less than height above the baseline, it is pulled
                // up to -height.
                if (currentAscent > -placeholderHeight) {
                    fontMetricsInt.ascent = -getHeight();
                }
                // top and bottom widen to cover the possibly raised ascent and the descent.
                fontMetricsInt.top = Math.min(getFontMetrics().top, fontMetricsInt.ascent);
                fontMetricsInt.bottom = Math.max(getFontMetrics().bottom, fontMetricsInt.descent);
            }
            if (this.laidOut) {
                return this.width;
            }
            throw new IllegalStateException("PlaceholderSpan is not laid out yet.");
        }
        throw new IllegalArgumentException("Invalid fontMetrics: line height can not be negative.");
    }
}
