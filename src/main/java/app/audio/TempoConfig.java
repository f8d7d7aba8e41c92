package app.audio;

/**
 * The playback speed chosen in the tempo picker: the rate handed to the player, the picker position
 * it came from and how the picker labels it. Position 10 of the multiplier labels (and 50 of the BPM
 * labels) is the original speed.
 */
public final class TempoConfig {
    /** Speeds 0.50x to 1.50x in steps of 0.05; index 10 is 1.00x. */
    public static final String[] MULTIPLIER_LABELS = {"0.50x", "0.55x", "0.60x", "0.65x", "0.70x", "0.75x", "0.80x",
            "0.85x", "0.90x", "0.95x", "1.00x", "1.05x", "1.10x", "1.15x", "1.20x", "1.25x", "1.30x", "1.35x", "1.40x",
            "1.45x", "1.50x"};

    public final float rate;
    public final int tempoIndex;
    public TempoMode type;

    public TempoConfig(float rate, int tempoIndex, TempoMode type) {
        this.rate = rate;
        this.tempoIndex = tempoIndex;
        this.type = type;
    }

    @Override
    public String toString() {
        return "TempoConfig(rate=" + rate + ", tempoIndex=" + tempoIndex + ", type=" + type + ")";
    }
}
