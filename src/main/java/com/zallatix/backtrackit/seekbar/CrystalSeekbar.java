/*
 * A horizontal bar that draws how far currentValue lies between absoluteMinValue and
 * absoluteMaxValue, and lets a touch move that value. onDraw and onTouchEvent work out the same
 * geometry, so the thumb stays under the finger. Only the lift that ends a gesture reports the
 * value to the listener.
 */
package com.zallatix.backtrackit.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The position bar of the synced chord screens: a track with the played part filled and a thumb.
 * The screen sets the range and the value and calls refresh(); a drag ends with the listener's
 * finalValue(value).
 */
public class CrystalSeekbar extends View {

    /** Told the value where a drag ends. */
    public interface OnSeekbarFinalValueListener {
        void finalValue(Number value);
    }

    public float absoluteMinValue;
    public float absoluteMaxValue = 100f;
    public float minValue;
    public float maxValue = 100f;
    public float currentValue;
    /** An OnSeekbarFinalValueListener, or any other object (then nothing is told). */
    public Object finalValueListener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x55FFFFFF);
        barPaint.setColor(0xFFFFB300);
        thumbPaint.setColor(0xFFFFFFFF);
    }

    public void setOnSeekbarFinalValueListener(Object listener) {
        this.finalValueListener = listener;
    }

    /** Redraws after the range or value changed. */
    public void refresh() {
        invalidate();
    }

    /**
     * Maps currentValue into 0..1 across the absolute range, clamped at both ends; an empty or
     * inverted range gives 0. For example, range 0..200 with value 50 gives 0.25.
     */
    private float fraction() {
        float range = absoluteMaxValue - absoluteMinValue;
        if (range <= 0) {
            return 0f;
        }
        return Math.max(0f, Math.min(1f, (currentValue - absoluteMinValue) / range));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The thumb radius is a quarter of the height and also insets the track at both ends, so
        // the whole circle stays inside the padding. The track is a band one sixth of the height
        // thick, but at least 2 pixels.
        float radius = getHeight() / 4f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float centerY = getHeight() / 2f;
        float x = left + (right - left) * fraction();
        float half = Math.max(1f, getHeight() / 12f);
        canvas.drawRect(left, centerY - half, right, centerY + half, trackPaint);
        canvas.drawRect(left, centerY - half, x, centerY + half, barPaint);
        canvas.drawCircle(x, centerY, radius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a disabled bar lets the events pass on and leaves the value
        // unchanged.
        if (!isEnabled()) {
            return false;
        }
        // Repeats the geometry of onDraw so the touch x maps to where the thumb is drawn. For
        // example, with left 20 and right 220, a touch at 70 gives 0.25, and on a 0..200 range
        // that is the value 50. A view with no width leaves the value unchanged.
        float radius = getHeight() / 4f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float width = right - left;
        if (width > 0) {
            float f = Math.max(0f, Math.min(1f, (event.getX() - left) / width));
            currentValue = absoluteMinValue + f * (absoluteMaxValue - absoluteMinValue);
            invalidate();
        }
        // A drag moves the thumb on every event, but the listener hears only at the lift.
        // performClick keeps the standard click and accessibility handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (finalValueListener instanceof OnSeekbarFinalValueListener) {
                ((OnSeekbarFinalValueListener) finalValueListener).finalValue(currentValue);
            }
            performClick();
        }
        // Returning true claims the gesture, so the later move and up events keep arriving here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
