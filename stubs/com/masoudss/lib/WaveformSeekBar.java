package com.masoudss.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for WaveformSeekBar (com.github.massoudss:waveformSeekBar, not served): a plain view
 * that keeps the progress range the code sets; it draws no waveform.
 */
public class WaveformSeekBar extends View {
    private float maxProgress = 100f;
    private float progress;

    public WaveformSeekBar(Context context) {
        super(context);
    }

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
}
