/*
 * Passes two-byte samples through unchanged, or with mergeChannels on a stereo stream writes each
 * pair's scaled left-minus-right to both channels. Each queueInput fills a reusable direct buffer
 * that getOutput hands out once.
 */
package app.audio;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class StereoDownmixProcessor implements AudioProcessor {

    /**
     * True only for two-channel input; otherwise the merge branch never runs.
     */
    public boolean active;
    public boolean ended;

    public ByteBuffer outputBuffer = AudioProcessor.EMPTY_BUFFER;
    public ByteBuffer pendingOutput = AudioProcessor.EMPTY_BUFFER;
    /**
     * Not set in this class; read on every queueInput, so a change applies from the next buffer.
     */
    public boolean mergeChannels;

    @Override
    public AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat format) {
        active = format.channelCount == 2;
        int sampleRate = format.sampleRate;

        return format;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int start = inputBuffer.position();
        int limit = inputBuffer.limit();
        int size = limit - start;

        if (outputBuffer.capacity() < size) {
            outputBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            outputBuffer.clear();
        }

        if (!mergeChannels || !active) {
            for (int i = start; i < limit; i += 2) {
                short sample = inputBuffer.getShort(i);
                outputBuffer.putShort(sample);
            }
        } else {
            // Subtract the right sample from the left one and write the result to both channels.
            for (int i = start; i + 4 <= limit; i += 4) {
                short sampleLeft = inputBuffer.getShort(i);
                short sampleRight = inputBuffer.getShort((i + 2));
                // Equal channels cancel to 0; left 1000 and right 400 give 600 times 0.79, which
                // is 474, on both channels.
                double sum = (sampleLeft - sampleRight);
                sum *= 0.79;
                short outputSample = (short) sum;

                outputBuffer.putShort(outputSample);
                outputBuffer.putShort(outputSample);
            }

        }

        inputBuffer.position(limit);
        outputBuffer.flip();

        pendingOutput = outputBuffer;
    }

    @Override
    public void queueEndOfStream() {
        ended = true;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer outputBuffer = pendingOutput;
        pendingOutput = AudioProcessor.EMPTY_BUFFER;
        return outputBuffer;
    }

    @Override
    public boolean isEnded() {
        // Compares by identity with the shared empty buffer: true once end of stream is queued and
        // getOutput has taken the last output.
        return ended && pendingOutput == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public void flush() {
        pendingOutput = AudioProcessor.EMPTY_BUFFER;
        ended = false;
    }

    @Override
    public void reset() {
        flush();

        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        active = false;
    }
}
