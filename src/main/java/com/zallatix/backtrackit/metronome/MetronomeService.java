/*
 * Commands reach onStartCommand as intents, which updates the shared static settings through
 * setValues and starts or stops one ClickLoop thread. After every command it refreshes the
 * foreground notification, then stops the service when nothing is playing. The loop reads the
 * static fields on each click, so setting changes need no restart, and the screens read the same
 * fields. Start and stop only move the clickThread handle and the running flags; the thread
 * releases its own audio output when interrupted.
 */
package com.zallatix.backtrackit.metronome;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.internal.measurement.Q1_2;

import org.greenrobot.eventbus.EventBus;

import events.MetronomeStateEvent;

/**
 * The metronome: a foreground service that clicks at BPM beats a minute, BEAT beats to the bar
 * (the first one accented) and SUBDIVISION clicks to the beat, with the click sound of the mode
 * chosen on the metronome screen (preference "metronomeindex"). It is driven by intents: TOGGLE
 * (with the bpm, beatvalue and numbeats short extras), SETBPM, SETBEATVALUE, SETNUMBEATS,
 * RESTART and STOP (from the notification). The current values are kept in static fields, also
 * under the names some screens read.
 */
public class MetronomeService extends Service {
    public static final String ACTION_TOGGLE = "com.zallatix.backtrackit.metronome.TOGGLE";
    public static final String ACTION_SET_BPM = "com.zallatix.backtrackit.metronome.SETBPM";
    public static final String ACTION_SET_BEAT_VALUE = "com.zallatix.backtrackit.metronome.SETBEATVALUE";
    public static final String ACTION_SET_NUM_BEATS = "com.zallatix.backtrackit.metronome.SETNUMBEATS";
    public static final String ACTION_RESTART = "com.zallatix.backtrackit.metronome.RESTART";
    public static final String ACTION_STOP = "com.zallatix.backtrackit.metronome.STOP";
    public static final String CHANNEL_ID = "metronome";
    public static final int NOTIFICATION_ID = 1071;
    public static final int SAMPLE_RATE = 44100;

    /**
     * Kept equal to isRunning by setRunning; set both through it rather than writing either one.
     */
    public static volatile boolean IS_RUNNING;
    public static volatile boolean isRunning;
    /** Beats a minute. */
    public static volatile short BPM = 120;
    public static volatile short currentBpm = 120;
    /** Beats to the bar. */
    public static volatile short BEAT = 4;
    public static volatile short currentBeatValue = 4;
    /** Clicks to the beat. */
    public static volatile short SUBDIVISION = 1;

    /**
     * The thread playing now, or null. stopThread clears it before interrupting, so a new loop
     * never shares the handle.
     */
    public Thread clickThread;

    @Override
    public IBinder onBind(Intent intent) {
        // Started by intents only; binding is not offered.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or an unknown action changes nothing but still reaches the notification
        // and stop check below.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_TOGGLE.equals(action)) {
            // Each extra defaults to the current value, so a TOGGLE without extras keeps the
            // settings and only starts or stops.
            setValues(intent.getShortExtra("bpm", BPM), intent.getShortExtra("beatvalue", BEAT), intent.getShortExtra("numbeats", SUBDIVISION));
            if (IS_RUNNING) {
                stopClicking();
            } else {
                startClicking();
            }
        } else if (ACTION_SET_BPM.equals(action)) {
            setValues(intent.getShortExtra("bpm", BPM), BEAT, SUBDIVISION);
        } else if (ACTION_SET_BEAT_VALUE.equals(action)) {
            setValues(BPM, intent.getShortExtra("beatvalue", BEAT), SUBDIVISION);
        } else if (ACTION_SET_NUM_BEATS.equals(action)) {
            setValues(BPM, BEAT, intent.getShortExtra("numbeats", SUBDIVISION));
        } else if (ACTION_RESTART.equals(action)) {
            // Only a running metronome restarts: the old loop is interrupted and a new one reads
            // the click mode again. IS_RUNNING stays true and no stop event is posted.
            if (IS_RUNNING) {
                stopThread();
                startClicking();
            }
        } else if (ACTION_STOP.equals(action)) {
            stopClicking();
        }
        // Runs after every command, so the notification always shows the latest BPM, even for a
        // command that then ends the service.
        startInForeground();
        if (!IS_RUNNING) {
            // The true argument also removes the notification just posted.
            stopForeground(true);
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopThread();
        setRunning(false);
        super.onDestroy();
    }

    public static void setValues(short bpm, short beatsPerBar, short clicksPerBeat) {
        // Clamping to at least 1 keeps the loop's divisions and modulo away from zero. With bpm 0
        // and subdivision 0, the result is 1 BPM and 1 click a beat.
        BPM = (short) Math.max(1, bpm);
        currentBpm = BPM;
        BEAT = (short) Math.max(1, beatsPerBar);
        currentBeatValue = BEAT;
        SUBDIVISION = (short) Math.max(1, clicksPerBeat);
    }

    public static void setRunning(boolean running) {
        IS_RUNNING = running;
        isRunning = running;
    }

    public void startClicking() {
        setRunning(true);
        // Read once per start, default 1. A mode change on the metronome screen needs RESTART to
        // be heard.
        int mode = ((SharedPreferences) Q1_2.n(this).A).getInt("metronomeindex", 1);
        clickThread = new Thread(new ClickLoop(mode), "Metronome");
        clickThread.start();
    }

    public void stopClicking() {
        stopThread();
        setRunning(false);
        // Only stopping posts this event; starting posts none.
        EventBus.getDefault().post(new MetronomeStateEvent(false));
    }

    public void stopThread() {
        Thread thread = clickThread;
        clickThread = null;
        if (thread != null) {
            // The loop sees the interrupt at its next click check or sleep, not in the middle of a
            // write.
            thread.interrupt();
        }
    }

    public void startInForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (manager != null && Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Metronome", NotificationManager.IMPORTANCE_LOW));
        }
        Intent stop = new Intent(this, MetronomeService.class).setAction(ACTION_STOP);
        // Request code 0 with a fixed action, so each refresh gives the same Stop intent. It is
        // immutable because nothing fills it in later.
        PendingIntent stopIntent = PendingIntent.getService(this, 0, stop, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle("Metronome")
                .setContentText(BPM + " BPM")
                .setOngoing(true)
                .addAction(new Notification.Action.Builder(null, "Stop", stopIntent).build())
                .build();
        // From API 29 the media playback type is passed, matching audio output.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    /** A short decaying sine: the click, as 16-bit little-endian PCM. */
    public static byte[] click(double frequency, double volume) {
        // 30 ms of 16-bit mono: 44100 * 30 / 1000 = 1323 samples, 2646 bytes.
        byte[] samples = new byte[SAMPLE_RATE * 30 / 1000 * 2];
        int count = samples.length / 2;
        for (int i = 0; i < count; i++) {
            // The volume falls in a straight line from 1 at the start to nearly 0 at the end.
            double envelope = 1.0 - (double) i / count;
            short sample = (short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * envelope * volume * Short.MAX_VALUE);
            // Low byte first (little-endian), as ENCODING_PCM_16BIT expects.
            samples[2 * i] = (byte) sample;
            samples[2 * i + 1] = (byte) (sample >> 8);
        }
        return samples;
    }

    /**
     * Plays the clicks until interrupted. Each click is written followed by silence up to the next
     * one, so the audio stream itself keeps the tempo (the writes block while the output plays);
     * without an audio output it keeps time by sleeping.
     */
    public static final class ClickLoop implements Runnable {
        public final int mode;

        public ClickLoop(int mode) {
            this.mode = mode;
        }

        @Override
        public void run() {
            // Mode 0 gives 880 Hz and mode 2 gives 440 Hz; any other mode gives 1200 Hz. The
            // accent is 1.5 times higher and subdivisions are 0.75 times as high. For mode 1 that
            // is 1800, 1200 and 900 Hz.
            double base = mode == 0 ? 880 : mode == 2 ? 440 : 1200;
            byte[] accent = click(base * 1.5, 0.9);
            byte[] beat = click(base, 0.7);
            byte[] sub = click(base * 0.75, 0.4);
            AudioTrack track = null;
            try {
                track = new AudioTrack.Builder()
                        .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
                        .setAudioFormat(new AudioFormat.Builder().setSampleRate(SAMPLE_RATE)
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                        .setTransferMode(AudioTrack.MODE_STREAM)
                        .setBufferSizeInBytes(Math.max(AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), accent.length))
                        .build();
                track.play();
            } catch (Exception e) {
                Log.w("MetronomeService", "No audio output; keeping time silently", e);
                track = null;
            }
            // Counts clicks since start. It is a long, so it does not wrap in any real session.
            long tick = 0;
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    // Read every click, so a new tempo, beat or subdivision applies from the next.
                    int subdivision = SUBDIVISION;
                    // The position in the bar counted in clicks. With BEAT 4 and subdivision 2,
                    // the cycle is 8: tick 0 is the accent, ticks 2, 4 and 6 are beats, and odd
                    // ticks are subdivisions.
                    int position = (int) (tick % ((long) BEAT * subdivision));
                    byte[] sound = position == 0 ? accent : position % subdivision == 0 ? beat : sub;
                    // One click and its silence: SAMPLE_RATE * 60 / (BPM * SUBDIVISION) samples.
                    int slotBytes = (int) ((long) SAMPLE_RATE * 60 / ((long) BPM * subdivision)) * 2;
                    if (track != null) {
                        // The slot never gets shorter than the click. Above 44100 * 60 / 1323 =
                        // 2000 clicks a minute, the clicks play back to back and the tempo is
                        // slower than set.
                        byte[] slot = new byte[Math.max(slotBytes, sound.length)];
                        System.arraycopy(sound, 0, slot, 0, sound.length);
                        track.write(slot, 0, slot.length);
                    } else {
                        // Waits for the length of the same slot in milliseconds. For 22050 samples
                        // that is 500 ms.
                        Thread.sleep(slotBytes / 2 * 1000L / SAMPLE_RATE);
                    }
                    tick++;
                }
            } catch (InterruptedException e) {
                // stopped
            } finally {
                if (track != null) {
                    try {
                        // stop throws IllegalStateException on a track that is not set up.
                        // Catching it here lets release still run.
                        track.stop();
                    } catch (IllegalStateException ignored) {
                    }
                    track.release();
                }
            }
        }
    }
}
