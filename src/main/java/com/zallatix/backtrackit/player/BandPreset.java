/*
 * Holds one equalizer band's id, frequency and level, and turns the frequency into a short label.
 */
package com.zallatix.backtrackit.player;

import androidx.annotation.Keep;

@Keep
public class BandPreset {
   public int id;
    public int frequency;
    public short level;

    public BandPreset(int id, int freq, short lvl) {
        this.id = id;
        this.frequency = freq;
        this.level = lvl;
    }

    /**
     * Copies all three primitive fields, so later edits to either object stay separate.
     */
    public BandPreset(BandPreset other) {
        this.id = other.id;
        this.frequency = other.frequency;
        this.level = other.level;
    }

    public String getFreqTitle() {
        int frequency = this.frequency;
        // Labels divide by 1000, so 60000 shows as "60".
        int hertz = frequency / 1000;

        // Large values are shown in thousands with a "k" suffix
        if (frequency > 1000000) {
            // Integer division truncates: 14000000 gives "14k"; exactly 1000000 falls through as
            // "1000".
            return frequency / 1000000 + "k";
        }

        return String.valueOf(hertz);
    }

    @Override
    public String toString() {
        return "BandPreset{" +
                "id=" + id +
                ", frequency=" + frequency +
                ", level=" + level +
                '}';
    }
}
