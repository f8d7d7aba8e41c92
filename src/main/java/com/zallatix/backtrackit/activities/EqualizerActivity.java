/*
 * Builds the equalizer screen around the player's EqualizerSession and closes at once if the
 * player has none. onCreate fills the preset spinner with 5 or 10 names depending on purchase
 * state and preselects the session's current preset. It also sets the volume and bass-boost bars
 * and restores the two switches from saved flags. The screen also closes when a type-89 player
 * event arrives between onStart and onStop, and whenever it resumes while
 * MusicService.serviceStarted is false. savePreset stores one session preset as Gson JSON under
 * its id.
 */
package com.zallatix.backtrackit.activities;

import equalizer.EqualizerSession;

import app.audio.BacktrackPlayer;

import app.ui.ActivityToggleListener;
import app.ui.EqualizerClickListener;
import app.ui.EqualizerSaveClickListener;
import app.ui.PresetSpinnerListener;
import app.ui.SeekBarListener;

import app.ui3.Browser;

import app.handlers2.PlayerEvent;

import analytics.Analytics;

import app.window.WindowUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.android.gms.internal.measurement.Q1_2;
import com.google.gson.Gson;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.player.EqPreset;
import com.zallatix.backtrackit.service.MusicService;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.audiofx.BassBoost;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;

import androidx.appcompat.app.j;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

// Equalizer screen: preset selection and saving, volume, bass boost and the EQ toggle.
public class EqualizerActivity extends j {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Runs on the main thread, and is delivered only while the activity is registered, from
     * onStart to onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PlayerEvent event) {
        Log.d("EqualizerActivity", "onMessageEvent =" + event);

        if (event.type == 89) {
            this.finish();

        }
    }


    /**
     * The barContainer view, passed together with the session to com.bumptech.glide.d_2.M at the
     * end of onCreate.
     */
    public ViewGroup presetContainer;
    public SeekBar bassBoostSeekBar;
    public SwitchCompat bassBoostSwitch;
    public SwitchCompat eqSwitch;
    public boolean enabled = true;
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_equalizer);


        super.onCreate(savedInstanceState);
        Browser.initActivity(this, 0);

        presetContainer = findViewById(R.id.barContainer);
        bassBoostSeekBar = findViewById(R.id.bKnob);
        bassBoostSwitch = findViewById(R.id.bassBoostSwitch);
        eqSwitch = findViewById(R.id.eqToggle);
        Analytics.logScreenView(this, "Clicked Equalizer");

        WindowUtil.setDecorFitsSystemWindows(getWindow(), false);
        Browser.applyInsets(findViewById(R.id.layout_all));

        // finish() does not end the method, so the return is needed to stop the wiring below from
        // running without a session.
        EqualizerSession equalizerHolder = BacktrackPlayer.getInstance(this).equalizerHolder;
        if (equalizerHolder == null) {
            // No equalizer is available.
            finish();
            return;
        }

        final AppCompatSpinner presetSpinner = (AppCompatSpinner) findViewById(R.id.spinner);
        findViewById(R.id.saveList).setOnClickListener(new EqualizerSaveClickListener(this,presetSpinner,0));
        findViewById(R.id.resetList).setOnClickListener(new EqualizerClickListener(this,0));
        findViewById(R.id.help).setOnClickListener(new EqualizerClickListener(this,1));
        findViewById(R.id.save).setOnClickListener(new EqualizerSaveClickListener(this,presetSpinner,1));

        String []presetNames;

        // Purchased state gives ten preset names and hides the two shift views; otherwise there
        // are five names and the shift views stay as laid out.
        if (BacktrackitApp.instance.isPurchased()) {
            presetNames = new String[]{"EQ1", "EQ2", "EQ3", "EQ4", "EQ5", "EQ6", "EQ7", "EQ8", "EQ9", "EQ10"};

            findViewById(R.id.shift2).setVisibility(View.GONE);
            findViewById(R.id.shift).setVisibility(View.GONE);
        } else
        {
           presetNames = new String[]{"EQ1", "EQ2", "EQ3", "EQ4", "EQ5"};

        }

        final ArrayAdapter<String> adapter3 = new ArrayAdapter(this,R.layout.custom_spinner_item, presetNames);
        presetSpinner.setAdapter(adapter3);
        Drawable background3 = presetSpinner.getBackground();
        background3.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

        // Preselect the session's current preset
        int defaultPresetIndex = 0;
        // Picks the first preset whose id equals the selected preset's id; a null list or no match
        // leaves position 0. A match at index 2, for example, shows "EQ3".
        ArrayList presets = (ArrayList) equalizerHolder.presets;
        if (presets != null) {
            for (int i = 0; i < presets.size(); i++)
                if (((EqPreset) presets.get(i)).id.equals(((EqPreset) equalizerHolder.selectedPreset).id)) {
                    defaultPresetIndex = i;
                    break;
                }
        }
        presetSpinner.setSelection(defaultPresetIndex, false);

        // Attached after the preselection above, so that setSelection call happens before this
        // listener is set.
        presetSpinner.setOnItemSelectedListener(new PresetSpinnerListener(this, presetSpinner,0));

        // Show and set volume:
        final AppCompatSeekBar volumeBar = (AppCompatSeekBar) findViewById(R.id.volume);
        // The volume bar runs 0-100, and the int cast drops any fraction of
        // BacktrackPlayer.volume; for example, 42.7 becomes 42.
        volumeBar.setMax(100);
        volumeBar.setProgress((int)BacktrackPlayer.volume);
        volumeBar.setOnSeekBarChangeListener(new SeekBarListener(this,0));

        BacktrackPlayer player = BacktrackPlayer.getInstance(this);
        short roundedStrength;
        // BassBoost rounded strength lies within 0-1000. A missing bass boost, or any exception
        // while reading it, shows 0.
        try {
            BassBoost bassBoost = player.bassBoost;
            if (bassBoost != null) {
                roundedStrength = bassBoost.getRoundedStrength();
            } else {
                roundedStrength = 0;
            }
        } catch (Exception e) {
            roundedStrength = 0;
        }
        bassBoostSeekBar.setProgress(roundedStrength);
        bassBoostSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this,1));

        if (equalizerHolder != null) com.bumptech.glide.d_2.M(presetContainer, equalizerHolder);

        // Both switch states come from SharedPreferences flags and default to off when no flag is
        // saved.
        bassBoostSwitch.setChecked(((SharedPreferences) Q1_2.n(this).A).getBoolean("bassboostturnedon", false));
        eqSwitch.setChecked(((SharedPreferences) Q1_2.n(this).A).getBoolean("eqturnedon", false));
        // The EQ switch listener gets the session, while the bass-boost listener gets this
        // activity.
        eqSwitch.setOnCheckedChangeListener(new ActivityToggleListener(0,equalizerHolder));

        bassBoostSwitch.setOnCheckedChangeListener(new ActivityToggleListener(1,this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checked on every resume, not only the first one.
        if (!MusicService.serviceStarted) {
            finish();

        }

    }

    /**
     * Does nothing when the player has no session. Otherwise index must be a valid position in the
     * session's preset list, or get throws. The preset is written as JSON under its own id; when
     * restoreAtStartup is set, that id is also saved under "eqid2". Both writes use apply, so they
     * are committed in the background.
     */
    public final void savePreset(Context context, int index, boolean restoreAtStartup)
    {
        final EqualizerSession equalizerHolder = BacktrackPlayer.getInstance(this).equalizerHolder;
        if (equalizerHolder != null) {
            EqPreset preset = (EqPreset) ((ArrayList) equalizerHolder.presets).get(index);
            Q1_2 prefs = Q1_2.n(context);
            String json = ((Gson) prefs.B).toJson(preset);
            ((SharedPreferences) prefs.A).edit().putString(preset.id, json).apply();
            if (restoreAtStartup) ((SharedPreferences) Q1_2.n(context).A).edit().putString("eqid2", preset.id).apply();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public final void onStop() {
        super.onStop();
        // Unregistering only when registered avoids the EventBus warning for an unknown subscriber
        // and stops event delivery while the screen is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
