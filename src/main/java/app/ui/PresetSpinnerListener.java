/*
 * Reacts to a spinner choice by finding the preset at the chosen position in the player's
 * equalizer session, applying it by id, and saving that position through the activity. A choice
 * made before the session or its preset list exists does nothing.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import app.audio.BacktrackPlayer;

import com.zallatix.backtrackit.activities.EqualizerActivity;
import com.zallatix.backtrackit.player.EqPreset;

import java.util.List;

import equalizer.EqualizerSession;

/**
 * The equalizer screen's preset spinner (kind 0): choosing EQn selects that preset, applies its
 * levels, redraws the band bars and remembers it as the preset to restore at startup.
 */
public final class PresetSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EqualizerActivity activity;
    public final AppCompatSpinner spinner;
    public final int kind;

    public PresetSpinnerListener(EqualizerActivity activity, AppCompatSpinner spinner, int kind) {
        this.activity = activity;
        this.spinner = spinner;
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        EqualizerSession session = BacktrackPlayer.getInstance(activity).equalizerHolder;
        if (session == null) {
            return;
        }
        List<?> presets = (List<?>) session.presets;
        // Guards the get() below: with 3 presets, position 3 or more returns early.
        if (presets == null || position < 0 || position >= presets.size()) {
            return;
        }
        EqPreset preset = (EqPreset) presets.get(position);
        // The session switches by the preset's id, while savePreset below stores the list
        // position.
        session.setPreset(preset.id);
        com.bumptech.glide.d_2.M(activity.presetContainer, session);
        activity.savePreset(activity, position, true);
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
