/*
 * Opens the first song with PlayerTest's helpers and turns the pickers in the key and tempo
 * popups. The values are then checked at three levels: the static states in MusicService, the
 * RubberBand processor in BacktrackPlayer's audio chain, and the file the save dialog writes. The
 * saved WAV is read at fixed offsets, the data size at byte 40 and samples from byte 44. A plain
 * Fourier probe finds the tone's new frequency. The shared player is stopped after the test.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.service.MusicService;
import com.zallatix.host.RealtimeAudioTrack;

import app.audio.BacktrackPlayer;
import app.audio.RubberBandPitchProcessor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

import analytics.MessageHelper;

/** A key shift of +2 and a tempo of 80 % from the player's popups reach the audio chain and the saved file's length and pitch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RealtimeAudioTrack.class)
public class PitchTempoTest {

    @After
    public void after() {
        PlayerTest.stopPlayer();
    }

    /** Turns the open popup's picker to index, as a finger would. */
    private static void pick(int index) throws InterruptedException {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        NumberPicker picker = popup.getContentView().findViewById(R.id.shift_picker);
        int old = picker.getValue();
        picker.setValue(index);
        // NumberPicker.setValue does not call the value-change listener, so the screen's listener
        // is called by hand with the old and new index.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, index);
        // Half a second for the change to reach the player before the popup closes.
        PlayerTest.idle(500);
        popup.dismiss();
    }

    /** The frequency, 100 to 1000 Hz in quarter steps, with the most energy in one second of 8 kHz samples. */
    private static double strongestPartial(short[] samples) {
        double best = 0;
        double bestPower = -1;
        // Probes 3601 frequencies. For each one, the samples are correlated with a cosine and a
        // sine at 8 kHz, and the frequency with the largest squared magnitude is kept. Only a
        // strictly larger power replaces the best, so of equal powers the lower frequency stays.
        for (double f = 100; f <= 1000; f += 0.25) {
            double re = 0;
            double im = 0;
            for (int i = 0; i < samples.length; i++) {
                re += samples[i] * Math.cos(2 * Math.PI * f * i / 8000);
                im += samples[i] * Math.sin(2 * Math.PI * f * i / 8000);
            }
            if (re * re + im * im > bestPower) {
                bestPower = re * re + im * im;
                best = f;
            }
        }
        return best;
    }

    @Test
    public void keyUpTwoAndTempoEightyPercentReachTheChainAndTheSavedSong() throws Exception {
        PlayerActivity player = PlayerTest.playFirstSong();
        player.keyButton.performClick();
        pick(7);
        player.tempoButton.performClick();
        pick(6);
        PlayerTest.idle(1000);

        // Two semitones up is 2^(2/12) ≈ 1.1225, checked to within 1e-4.
        assertEquals(1.122f, MusicService.pitchState.pitchRatio, 1e-4);
        assertEquals(0.8f, MusicService.playbackRateState.rate, 1e-4);
        RubberBandPitchProcessor chain = BacktrackPlayer.instance.audioChain.stretchProcessor;
        assertEquals(1.122f, chain.pitchScale, 1e-4);
        // The 0.8 playback rate appears in the processor as its inverse, 1 / 0.8 = 1.25.
        assertEquals(1.25f, chain.tempoRatio, 1e-4);
        // Played at 80 %: two seconds move the song on by 1.6 s.
        long before = BacktrackPlayer.instance.getPosition();
        PlayerTest.idle(2000);
        long moved = BacktrackPlayer.instance.getPosition() - before;
        // 2000 ms played at 0.8 advance the song by 1600 ms, accepted within 200 ms either side.
        assertTrue("moved " + moved, moved > 1400 && moved < 1800);

        player.saveButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.fileNameInput)).setText("slow");
        dialog.findViewById(R.id.saveButton).performClick();
        PlayerTest.idle(500);
        File saved = new File(MessageHelper.getOutputDirectory(player), "slow_backtrackit.wav");
        assertEquals("Saved as " + saved.getName(), ShadowToast.getTextOfLatestToast());
        // 30 s at 80 % lasts 37.5 s: 16-bit mono at 8 kHz.
        try (RandomAccessFile wav = new RandomAccessFile(saved, "r")) {
            wav.seek(40);
            // The size is stored little-endian. 30 s / 0.8 = 37.5 s, which is 600000 bytes at
            // 16000 bytes per second, with half a second of slack.
            int dataBytes = Integer.reverseBytes(wav.readInt());
            assertEquals(37.5, dataBytes / 16000.0, 0.5);
            // Two semitones up: the song's tone plays 1.122 times higher.
            short[] second = new short[8000];
            // Skips the header and the first 10 s, then reads one second, 8000 samples.
            wav.seek(44 + 10 * 16000);
            for (int i = 0; i < second.length; i++) {
                second[i] = Short.reverseBytes(wav.readShort());
            }
            // 293.66 × 1.122 ≈ 329.5 Hz, accepted within 3 Hz; the 0.25 Hz probe step is far finer
            // than that.
            assertEquals(PlayerTest.TONE * 1.122, strongestPartial(second), 3);
        }
    }
}
