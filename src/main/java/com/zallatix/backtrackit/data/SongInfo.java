package com.zallatix.backtrackit.data;

/**
 * What the song analysis found for one song: the tempo in BPM and where the beat grid starts
 * (both -1 when BPM detection failed), the beat times in milliseconds and the key ("Cmaj", "Amin",
 * or null when not found).
 */
public final class SongInfo {
    public final int bpm;
    public final float beatgridStartMs;
    public final float[] beatTimestampsMs;
    public final String key;

    public SongInfo(int bpm, float beatgridStartMs, float[] beatTimestampsMs, String key) {
        this.bpm = bpm;
        this.beatgridStartMs = beatgridStartMs;
        this.beatTimestampsMs = beatTimestampsMs;
        this.key = key;
    }
}
