/*
 * Groups an id, the lowest and highest band levels, and a list of band presets, and extracts the
 * bands' levels as an array.
 */
package com.zallatix.backtrackit.player;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class EqPreset {
    public String id;
    public short lowestBandLevel;
    public short highestBandLevel;

    public List<BandPreset> bandPresets;

    public EqPreset(String id, short lowestBandLevel, short highestBandLevel, List<BandPreset> bandPresets) {
        this.id = id;
        this.lowestBandLevel = lowestBandLevel;
        this.highestBandLevel = highestBandLevel;
        this.bandPresets = bandPresets;
    }

    public short[] getLevels() {
        // Levels keep the list's order, one entry per band; an empty list yields an empty array.
        short[] levels = new short[bandPresets.size()];
        for (int i = 0; i < levels.length; i++) {
            levels[i] =bandPresets.get(i).level;
        }
        return levels;
    }
}
