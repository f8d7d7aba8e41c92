package com.zallatix.backtrackit.data;

/**
 * The result of analysing a song's audio: tempo, where the beat grid starts, the beat times and
 * the detected key (null when none was found).
 */
public final class SongAnalysis {
    public final int bpm;
    public final float beatgridStartMs;
    public final float[] beats;
    public final String key;

    public SongAnalysis(int bpm, float beatgridStartMs, float[] beats, String key) {
        this.bpm = bpm;
        this.beatgridStartMs = beatgridStartMs;
        this.beats = beats;
        this.key = key;
    }
}
