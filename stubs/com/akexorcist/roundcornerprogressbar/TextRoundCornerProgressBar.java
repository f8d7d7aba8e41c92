package com.akexorcist.roundcornerprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for RoundCornerProgressBar's TextRoundCornerProgressBar (not on the class path): a
 * rounded bar filled to progress / max in the progress color, with a text drawn over it.
 */
public class TextRoundCornerProgressBar extends View {
    public float max = 100f;
    public float progress;
    public int progressColor = 0xFF990000;
    public int backgroundColor = 0xFF333333;
    public String progressText = "";
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public TextRoundCornerProgressBar(Context context) {
        super(context);
    }

    /**
     * The library's own XML attributes, such as max, progress, colours and text, are ignored here;
     * only View's attributes apply.
     */
    public TextRoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextRoundCornerProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Draws the bar again (the library's redraw task). */
    public static void f(TextRoundCornerProgressBar bar) {
        bar.invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max <= 0 ? 1 : max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        this.backgroundColor = color;
        invalidate();
    }

    public String getProgressText() {
        return progressText;
    }

    public void setProgressText(String text) {
        this.progressText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(progressColor);
        rect.set(0, 0, width * (progress / max), height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The text is always white, centred and half the bar's height, while the library lets its
        // colour, size and position be set.
        paint.setColor(Color.WHITE);
        paint.setTextSize(height * 0.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(progressText, width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
