package audio;

import android.media.AudioRecord;

import com.google.android.gms.internal.measurement.Q1_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

/**
 * Stand-in for TarsosDSP's AudioDispatcher (TarsosDSP is not on the class path). It reads blocks
 * of 16-bit samples from the recorder held by the audio stream (a Q1_2 of kind 23: A the
 * AudioRecord, B its format) and hands each block, as floats in -1..1, to its processors, until
 * stopped or the recorder gives no more.
 */
public class AudioDispatcher implements Runnable {
    public static final Logger LOG = Logger.getLogger(AudioDispatcher.class.getName());

    /** A step of the processing chain. */
    public interface Processor {
        /** Handles one block; false stops the chain for this block. */
        boolean process(float[] buffer, double timeSeconds);
    }

    public final List<Processor> audioProcessors = new CopyOnWriteArrayList<>();
    public final Q1_2 audioStream;
    public final int bufferSize;
    public volatile boolean stopped;
    private long samplesRead;

    public AudioDispatcher(Q1_2 audioStream, int bufferSize) {
        this.audioStream = audioStream;
        this.bufferSize = bufferSize;
    }

    public void addAudioProcessor(Processor processor) {
        audioProcessors.add(processor);
        LOG.fine("Added an audioprocessor to the list of processors: " + processor);
    }

    @Override
    public void run() {
        AudioRecord recorder = (AudioRecord) audioStream.A;
        float sampleRate = audioStream.B instanceof format.AudioFormatConfig
                ? ((format.AudioFormatConfig) audioStream.B).sampleRate : 44100f;
        short[] samples = new short[bufferSize];
        float[] block = new float[bufferSize];
        while (!stopped) {
            int read = recorder.read(samples, 0, bufferSize);
            if (read <= 0) {
                break;
            }
            for (int i = 0; i < read; i++) {
                block[i] = samples[i] / 32768f;
            }
            for (int i = read; i < bufferSize; i++) {
                block[i] = 0f;
            }
            double time = samplesRead / (double) sampleRate;
            samplesRead += read;
            for (Processor processor : audioProcessors) {
                if (!processor.process(block, time)) {
                    break;
                }
            }
        }
        stopped = true;
    }

    public void stop() {
        stopped = true;
        try {
            AudioRecord recorder = (AudioRecord) audioStream.A;
            recorder.stop();
            recorder.release();
        } catch (Exception e) {
            LOG.fine("Recorder already stopped: " + e);
        }
    }
}
