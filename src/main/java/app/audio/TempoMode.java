package app.audio;

/**
 * How the tempo picker labels its values: as speed multipliers, or as beats per minute when the
 * song's BPM is known.
 */
public enum TempoMode {
    MULTIPLIER,
    BPM
}
