/*
 * Takes the equalizer from the player screen through to a fresh start of playback, with audio
 * output going through the shadowed realtime track. A preset is chosen, the first band is raised
 * to its top and saved. A new player is then checked for the same level, the enabled flag and the
 * same preset position. PlayerTest's helpers start, idle and stop the shared player, and the stop
 * after each test keeps its BacktrackPlayer instance from carrying into the next test.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.zallatix.backtrackit.R;
import com.zallatix.host.RealtimeAudioTrack;

import app.audio.BacktrackPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** An equalizer preset changed and saved as the default is applied again when the player starts anew. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealtimeAudioTrack.class)
public class EqualizerTest {

    @After
    public void after() {
        PlayerTest.stopPlayer();
    }

    @Test
    public void presetSavedAsDefaultIsAppliedOnTheNextStart() throws Exception {
        PlayerActivity player = PlayerTest.playFirstSong();
        player.eqButton.performClick();
        // The first time, a warning about distortion comes first; Ok turns the equalizer on.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PlayerTest.idle(100);
        Intent open = shadowOf(player).getNextStartedActivity();
        assertEquals(EqualizerActivity.class.getName(), open.getComponent().getClassName());
        EqualizerActivity eq = Robolectric.buildActivity(EqualizerActivity.class, open).setup().get();

        Spinner presets = eq.findViewById(R.id.spinner);
        presets.setSelection(1);
        PlayerTest.idle(100);
        ViewGroup band = (ViewGroup) eq.presetContainer.getChildAt(0);
        SeekBar level = (SeekBar) band.getChildAt(1);
        // setProgress alone reports the change as not coming from the user, so the listener is
        // also called directly with fromUser true, as a drag would.
        level.setProgress(level.getMax());
        shadowOf(level).getOnSeekBarChangeListener().onProgressChanged(level, level.getMax(), true);
        eq.findViewById(R.id.save).performClick();
        Equalizer equalizer = (Equalizer) BacktrackPlayer.instance.equalizerHolder.equalizer;
        // The expected band level is the range's lower end plus the bar's progress. For example, a
        // range starting at -1500 with a bar max of 3000 gives 1500.
        short top = (short) (equalizer.getBandLevelRange()[0] + level.getMax());
        // A top of zero would equal an untouched flat band and prove nothing about the save.
        assertNotEquals(0, top);
        assertEquals(top, equalizer.getBandLevel((short) 0));

        // A new start: a new player, service and equalizer.
        PlayerTest.stopPlayer();
        // A fresh BacktrackPlayer instance must build its own equalizer holder and apply the saved
        // level and enabled flag to the new equalizer.
        PlayerActivity again = PlayerTest.playFirstSong();
        assertNotNull(BacktrackPlayer.instance.equalizerHolder);
        Equalizer restored = (Equalizer) BacktrackPlayer.instance.equalizerHolder.equalizer;
        assertEquals(top, restored.getBandLevel((short) 0));
        assertEquals(true, restored.getEnabled());
        again.eqButton.performClick();
        EqualizerActivity reopened = Robolectric.buildActivity(EqualizerActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        // The reopened screen must show the saved preset at spinner position 1 too.
        assertEquals(1, ((Spinner) reopened.findViewById(R.id.spinner)).getSelectedItemPosition());
    }
}
