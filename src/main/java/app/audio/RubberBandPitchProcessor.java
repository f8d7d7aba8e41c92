/*
 * Feeds interleaved two-byte samples through a RubberBand stretcher to change tempo and pitch
 * inside media3's audio processor pipeline. configure only records the formats and marks the
 * stretcher for rebuilding. flush copies them into the active formats and creates or resets the
 * stretcher, so flush must follow configure before any queueInput. queueInput pushes samples in,
 * getOutput pulls what is ready into a reusable direct buffer, and queueEndOfStream with isEnded
 * lets the tail drain.
 */
package app.audio;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.Assertions;

import com.breakfastquay.rubberband.RubberBandStretcher;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import kotlin.jvm.internal.Intrinsics;

public final class RubberBandPitchProcessor implements AudioProcessor {

    @Override
    public boolean isActive() {
        int outputSampleRate = this.outputFormat.sampleRate;
        int inputSampleRate = this.inputFormat.sampleRate;
        Math.abs(this.tempoRatio - 1.0f);
        Math.abs(this.pitchScale - 1.0f);
        return true;
    }

        /**
         * Read only when flush builds a stretcher, so a change takes effect after the next
         * configure and flush.
         */
        public float tempoRatio = 1.0f;
        public float pitchScale = 1.0f;

        /**
         * configure fills this pending pair; flush copies it into the active pair, which is what
         * the stretcher and buffers use.
         */
        public AudioFormat inputFormat = AudioFormat.NOT_SET;
        public AudioFormat outputFormat = AudioFormat.NOT_SET;
        public AudioFormat activeInputFormat = AudioFormat.NOT_SET;
        public AudioFormat activeOutputFormat = AudioFormat.NOT_SET;

        /**
         * Reused across getOutput calls and replaced only when too small; outShortBuffer is a
         * short view over the same bytes.
         */
        public ByteBuffer outBuffer = AudioProcessor.EMPTY_BUFFER;
        public ShortBuffer outShortBuffer = AudioProcessor.EMPTY_BUFFER.asShortBuffer();

        public ByteBuffer pendingBuffer = AudioProcessor.EMPTY_BUFFER;
        public RubberBandStretcher stretcher;
        /**
         * -1 keeps the input sample rate in the output format; any other value replaces it.
         */
        public int sampleRateOverride = -1;

        /**
         * Set by configure so the next flush builds a new stretcher instead of resetting the old
         * one.
         */
        public boolean needsRecreate;
        public boolean inputEnded;
        public long inputFrames;
        public long outputFrames;

        @Override
        public AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
            Intrinsics.checkNotNullParameter(inputAudioFormat, "inputAudioFormat");

            if (inputAudioFormat.encoding != 2) {
                throw new UnhandledAudioFormatException(inputAudioFormat);
            }

            inputFormat = inputAudioFormat;

            AudioFormat formatToUse;

            if (sampleRateOverride == -1) {
                formatToUse = inputAudioFormat;
            } else {
                formatToUse = new AudioFormat(sampleRateOverride, inputAudioFormat.channelCount, inputAudioFormat.encoding);
            }

            outputFormat = new AudioFormat(formatToUse.sampleRate, formatToUse.channelCount, 2);

            needsRecreate = true;

            return outputFormat;
        }

        @Override
        public void queueInput(ByteBuffer inputBuffer) {
            Intrinsics.checkNotNullParameter(inputBuffer, "inputBuffer");

            if (!inputBuffer.hasRemaining()) {
                return;
            }

            Object checkNotNull = Assertions.checkNotNull(stretcher);

            Intrinsics.checkNotNullExpressionValue(checkNotNull, "checkNotNull(...)");

            RubberBandStretcher stretcher = (RubberBandStretcher) checkNotNull;

            ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
            int remaining = inputBuffer.remaining();

            inputFrames += remaining;

            stretcher.process(shortBuffer, activeInputFormat.channelCount, false);

            int position = inputBuffer.position() + (remaining);

            inputBuffer.position(position);
        }

        @Override
        public ByteBuffer getOutput() {
            RubberBandStretcher safeCast = stretcher;

            int channelCount = activeInputFormat.channelCount;
            if (safeCast != null) {
                int available = safeCast.available();

                if (available > 0) {
                    int capacity = outBuffer.capacity();

                    int newCapacity = (available * channelCount) * 2;

                    if (capacity < newCapacity) {
                        outBuffer = ByteBuffer.allocateDirect(newCapacity).order(ByteOrder.nativeOrder());

                        outShortBuffer = outBuffer.asShortBuffer();
                    } else {
                        outBuffer.clear();
                        outShortBuffer.clear();
                    }

                    int retrievedFrames = safeCast.retrieve(outShortBuffer, channelCount);

                    outputFrames += (long) retrievedFrames * channelCount * 2;

                    outBuffer.limit((retrievedFrames * channelCount) * 2);

                    pendingBuffer = outBuffer;
                }
            }

            // Clearing the pending buffer returns each chunk once; with nothing available the
            // result is the empty buffer.
            ByteBuffer byteBuffer = pendingBuffer;
            pendingBuffer = AudioProcessor.EMPTY_BUFFER;

            return byteBuffer;
        }

        @Override
        public boolean isEnded() {
            // True once end of stream is queued and the stretcher holds no more output.
            return inputEnded && !pendingBuffer.hasRemaining() && (stretcher == null || stretcher.available() <= 0);
        }

        @Override
        public void flush() {
            isActive();

            activeInputFormat = inputFormat;
            activeOutputFormat = outputFormat;

            if (needsRecreate) {
                if (stretcher != null) {
                    stretcher.dispose();
                }
                stretcher = new RubberBandStretcher(activeInputFormat.sampleRate, activeInputFormat.channelCount,
                        33554433,
                        tempoRatio,
                        pitchScale
                );
                needsRecreate = false;
            } else {
                RubberBandStretcher currentStretcher = stretcher;

                if (currentStretcher != null) {
                    currentStretcher.reset();
                }
            }

            pendingBuffer = AudioProcessor.EMPTY_BUFFER;

            inputFrames = 0;
            outputFrames = 0;

            inputEnded = false;
        }

        @Override
        public void queueEndOfStream() {
            RubberBandStretcher stretcher = this.stretcher;

            if (stretcher != null) {
                Intrinsics.checkNotNull(stretcher);

                stretcher.queueEndOfStream();
            }

            inputEnded = true;
        }

        @Override
        public void reset() {
            tempoRatio = 1.0f;
            pitchScale = 1.0f;

            AudioFormat initFormat = AudioFormat.NOT_SET;
            inputFormat = initFormat;
            outputFormat = initFormat;
            activeInputFormat = initFormat;
            activeOutputFormat = initFormat;

            outBuffer = AudioProcessor.EMPTY_BUFFER;
            outShortBuffer = AudioProcessor.EMPTY_BUFFER.asShortBuffer();
            pendingBuffer = AudioProcessor.EMPTY_BUFFER;
            sampleRateOverride = -1;
            needsRecreate = false;
            if (stretcher != null) {
                stretcher.dispose();
            }
            stretcher = null;

            inputFrames = 0;
            outputFrames = 0;
            inputEnded = false;
        }
    }
