package com.zallatix.backtrackit.data;

/**
 * What the song analysis found: the tempo in bpm, the key ("" or null when none was found), where
 * the beat grid starts and the time of each detected beat, in ms.
 */
public final class BpmDetectionResult {
    public final int bpm;
    public final String key;
    public final float beatgridStartMs;
    public final float[] beatTimestampsMs;

    public BpmDetectionResult(int bpm, String key, float beatgridStartMs, float[] beatTimestampsMs) {
        this.bpm = bpm;
        this.key = key;
        this.beatgridStartMs = beatgridStartMs;
        this.beatTimestampsMs = beatTimestampsMs;
    }
}
