package com.zallatix.host;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

import java.nio.ByteBuffer;

/**
 * The device's audio output for tests: Robolectric's AudioTrack takes every byte at once and
 * reports it as played, so a song would run to its end in a moment. Here the playback head moves
 * with the (Robolectric) clock while the track plays, and the track takes at most half a second
 * ahead of the head, as a real output buffer does. Use with {@code @Config(shadows = ...)}.
 */
@Implements(AudioTrack.class)
public class RealtimeAudioTrack extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    private long writtenFrames;
    private long headFrames;
    private long startedAtMs = -1;

    private int frameSize() {
        int bytes = track.getAudioFormat() == AudioFormat.ENCODING_PCM_FLOAT ? 4
                : track.getAudioFormat() == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
        return Math.max(1, track.getChannelCount()) * bytes;
    }

    private long head() {
        if (startedAtMs >= 0) {
            long played = (SystemClock.uptimeMillis() - startedAtMs) * track.getSampleRate() / 1000;
            return Math.min(writtenFrames, headFrames + played);
        }
        return headFrames;
    }

    @Implementation
    protected void native_start() {
        if (startedAtMs < 0) {
            startedAtMs = SystemClock.uptimeMillis();
        }
    }

    @Implementation
    protected void native_pause() {
        headFrames = head();
        startedAtMs = -1;
    }

    @Implementation
    protected void native_stop() {
        // A stopped track still plays out what it holds.
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        writtenFrames = 0;
        headFrames = 0;
        if (startedAtMs >= 0) {
            startedAtMs = SystemClock.uptimeMillis();
        }
    }

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        return (int) head();
    }

    @Implementation
    @Override
    protected int native_write_native_bytes(ByteBuffer buffer, int position, int size, int format, boolean blocking) {
        long room = head() + track.getSampleRate() / 2 - writtenFrames;
        int frames = (int) Math.max(0, Math.min(room, size / frameSize()));
        if (frames > 0) {
            // Keeps Robolectric's own byte count and listeners in step.
            ByteBuffer part = buffer.duplicate();
            part.position(position);
            super.native_write_native_bytes(part, position, frames * frameSize(), format, blocking);
        }
        writtenFrames += frames;
        return frames * frameSize();
    }
}
