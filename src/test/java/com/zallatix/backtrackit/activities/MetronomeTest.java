/*
 * Opens the metronome from the Music Tools tab, sets it, and records every PCM buffer the service
 * writes to Robolectric's shadow AudioTrack. Robolectric records started services rather than
 * running them. So each START or STOP press is found among the activity's started services by
 * nextToggle and fed to a ServiceController. After two bars of clicks, the recording is cut into
 * one slot per click and the slots' loudness is compared. The @After method removes the listener
 * and restores the service's static running flag and values to 120, 4 and 1.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.metronome.MetronomeService;

import cyvotec.CyvoTecFragment;

import homepage.HomePagerAdapter;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;

/**
 * The metronome from the Music Tools tab: set to 90 BPM, 3 beats and 2 clicks to the beat, START
 * makes the service click every 60/90/2 s, the bar's first beat accented, the other beats plain
 * and the in-between clicks soft, its notification showing that tempo; STOP ends it.
 */
@RunWith(RobolectricTestRunner.class)
public class MetronomeTest {
    /**
     * Samples per click at 44.1 kHz: 44100 * 60 / (90 * 2) = 14700, one click on every half beat
     * at 90 BPM.
     */
    private static final int SLOT = 44100 * 60 / (90 * 2);
    /**
     * Two bars of 3 beats with 2 clicks each, so the accent falls on clicks 0 and 6.
     */
    private static final int CLICKS = 12;
    private final ByteArrayOutputStream audio = new ByteArrayOutputStream();
    /**
     * The shadow AudioTrack reports writes made while the test thread sleeps, so every access to
     * audio is synchronized.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> {
        synchronized (audio) {
            audio.write(data, 0, data.length);
        }
    };

    @After
    public void reset() {
        ShadowAudioTrack.removeAudioDataListener(listener);
        MetronomeService.setRunning(false);
        MetronomeService.setValues((short) 120, (short) 4, (short) 1);
    }

    /** Taps a tile of the main screen's Music Tools tab; gives back the intent it started. */
    private static Intent tapTool(int tileId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 1 is the Music Tools tab; idling lets its fragment attach before it is fetched from
        // the adapter.
        main.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        CyvoTecFragment tools = (CyvoTecFragment) ((HomePagerAdapter) main.viewPager.getAdapter()).getFragment(1);
        tools.getView().findViewById(tileId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The next TOGGLE the screen sent to the service (the spinners send their own intents too). */
    private static Intent nextToggle(MetronomeActivity activity) {
        Intent intent;
        do {
            // Started services are read in order; the intents queued by the picker and spinner
            // changes come first and are skipped.
            intent = shadowOf(activity).getNextStartedService();
        } while (!MetronomeService.ACTION_TOGGLE.equals(intent.getAction()));
        return intent;
    }

    @Test
    public void clicksAtTheSetTempoWithTheBarAccentedAndStops() throws Exception {
        Intent open = tapTool(R.id.metronome);
        MetronomeActivity activity = Robolectric.buildActivity(MetronomeActivity.class, open).setup().get();
        activity.bpmPicker.setValue(90);
        activity.beatSpinner.setSelection(1);
        activity.subdivisionSpinner.setSelection(1);
        // Runs what the picker and spinner changes posted; the listener is added only after this,
        // so only audio produced after START is recorded.
        ShadowLooper.idleMainLooper();
        ShadowAudioTrack.addAudioDataListener(listener);

        activity.startStopButton.performClick();
        // startId 1 for the start; the stop below reuses this controller with startId 2, so both
        // go to one service instance.
        ServiceController<MetronomeService> service =
                Robolectric.buildService(MetronomeService.class, nextToggle(activity)).create().startCommand(0, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("STOP", activity.startStopButton.getText().toString());
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("90 BPM", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Waits at most 100 × 50 ms = 5 s for 12 slots of 2-byte samples, 12 × 14700 × 2 = 352800
        // bytes.
        for (int wait = 0; wait < 100 && audioSize() < CLICKS * SLOT * 2; wait++) {
            Thread.sleep(50);
        }
        activity.startStopButton.performClick();
        service.withIntent(nextToggle(activity)).startCommand(0, 2);
        ShadowLooper.idleMainLooper();

        assertFalse(MetronomeService.IS_RUNNING);
        assertEquals("START", activity.startStopButton.getText().toString());
        byte[] pcm;
        synchronized (audio) {
            pcm = audio.toByteArray();
        }
        assertTrue(pcm.length >= CLICKS * SLOT * 2);
        int[] peaks = new int[CLICKS];
        for (int click = 0; click < CLICKS; click++) {
            // A click's peak lies in the first 1000 samples of its slot. The next line requires
            // the last 1000 to be silent, so no click runs into the next slot.
            peaks[click] = peak(pcm, click * SLOT, 1000);
            // silence just before each click: one click per slot
            assertEquals(0, peak(pcm, (click + 1) * SLOT - 1000, 1000));
        }
        // Click 0 opens the bar, click 1 falls between beats and click 2 is the second beat,
        // giving the three reference levels.
        int accent = peaks[0];
        int beat = peaks[2];
        int soft = peaks[1];
        assertTrue(accent > beat && beat > soft && soft > 0);
        for (int click = 0; click < CLICKS; click++) {
            // Click 6 starts the second bar and takes the accent, other even clicks such as 4 are
            // plain beats, and odd ones such as 3 are soft.
            assertEquals(click % 6 == 0 ? accent : click % 2 == 0 ? beat : soft, peaks[click]);
        }
    }

    private int audioSize() {
        synchronized (audio) {
            return audio.size();
        }
    }

    /** Largest absolute 16-bit sample among count samples from sample index start. */
    private static int peak(byte[] pcm, int start, int count) {
        int peak = 0;
        for (int i = start; i < start + count; i++) {
            // Little-endian: the low byte is masked to 0..255, the high byte keeps its sign
            // through the shift, and the short cast keeps 16 bits. The bytes 0x00, 0x80 give
            // -32768, whose absolute value 32768 still fits in the int.
            int sample = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            peak = Math.max(peak, Math.abs(sample));
        }
        return peak;
    }
}
