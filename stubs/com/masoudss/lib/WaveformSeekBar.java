package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for WaveformSeekBar (com.github.massoudss:waveformSeekBar, not served): keeps the
 * samples and the progress range the code sets and draws the samples as bars, the played part
 * brighter.
 */
public class WaveformSeekBar extends View {
    private float maxProgress = 100f;
    private float progress;
    private int[] samples = new int[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveformSeekBar(Context context) {
        super(context);
    }

    /**
     * Layout attributes are ignored in this stub, unlike the library, which reads its wave colors
     * and sizes from them.
     */
    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public int[] getSample() {
        return samples;
    }

    public void setSampleFrom(int[] samples) {
        this.samples = samples == null ? new int[0] : samples;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (samples.length == 0 || getWidth() == 0) {
            return;
        }
        int max = 1;
        for (int sample : samples) {
            max = Math.max(max, Math.abs(sample));
        }
        float barWidth = getWidth() / (float) samples.length;
        float played = maxProgress <= 0 ? 0 : progress / maxProgress * getWidth();
        float middle = getHeight() / 2f;
        for (int i = 0; i < samples.length; i++) {
            float x = i * barWidth;
            float half = Math.abs(samples[i]) / (float) max * middle;
            // Colors are fixed here, and touches never move progress, unlike the library's seek
            // bar.
            paint.setColor(x < played ? 0xFFFFFFFF : 0x66FFFFFF);
            canvas.drawRect(x, middle - half, x + Math.max(1f, barWidth * 0.7f), middle + half, paint);
        }
    }
}
