package pitch;

import analysis.ResultHandler;
import audio.AudioDispatcher;

/**
 * Stand-in for TarsosDSP's PitchProcessor (TarsosDSP is not on the class path): finds the pitch
 * of each block with the YIN method and reports it to the handler (-1 when there is none).
 */
public class PitchProcessor implements AudioDispatcher.Processor {
    private static final float THRESHOLD = 0.15f;

    public final float sampleRate;
    public final ResultHandler handler;

    public PitchProcessor(float sampleRate, ResultHandler handler) {
        this.sampleRate = sampleRate;
        this.handler = handler;
    }

    @Override
    public boolean process(float[] buffer, double timeSeconds) {
        float[] result = yin(buffer);
        handler.handlePitch(result[0], result[1], timeSeconds);
        return true;
    }

    /** The pitch in Hz (or -1) and its probability. */
    public float[] yin(float[] buffer) {
        int half = buffer.length / 2;
        float[] diff = new float[half];
        for (int tau = 1; tau < half; tau++) {
            float sum = 0f;
            for (int i = 0; i < half; i++) {
                float delta = buffer[i] - buffer[i + tau];
                sum += delta * delta;
            }
            diff[tau] = sum;
        }
        // Cumulative mean normalized difference.
        diff[0] = 1f;
        float running = 0f;
        for (int tau = 1; tau < half; tau++) {
            running += diff[tau];
            diff[tau] = running == 0f ? 1f : diff[tau] * tau / running;
        }
        int tauEstimate = -1;
        for (int tau = 2; tau < half; tau++) {
            if (diff[tau] < THRESHOLD) {
                while (tau + 1 < half && diff[tau + 1] < diff[tau]) {
                    tau++;
                }
                tauEstimate = tau;
                break;
            }
        }
        if (tauEstimate < 0) {
            return new float[]{-1f, 0f};
        }
        // Parabolic interpolation around the minimum.
        float better = tauEstimate;
        if (tauEstimate > 0 && tauEstimate + 1 < half) {
            float s0 = diff[tauEstimate - 1];
            float s1 = diff[tauEstimate];
            float s2 = diff[tauEstimate + 1];
            float denominator = 2f * (2f * s1 - s2 - s0);
            if (denominator != 0f) {
                better = tauEstimate + (s2 - s0) / denominator;
            }
        }
        return new float[]{sampleRate / better, 1f - diff[tauEstimate]};
    }

    @Override
    public String toString() {
        return "PitchProcessor(YIN, " + sampleRate + " Hz)";
    }
}
