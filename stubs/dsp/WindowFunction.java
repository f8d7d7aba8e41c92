package dsp;

/**
 * A window applied to an audio frame before its FFT, picked by kind: 0 is the Hann window, any
 * other kind the rectangular window (no change).
 */
public final class WindowFunction {
    public final int kind;

    public WindowFunction(int kind) {
        this.kind = kind;
    }

    /** The window's coefficient for each of size samples. */
    public float[] generateCurve(int size) {
        float[] curve = new float[size];
        for (int i = 0; i < size; i++) {
            curve[i] = this.kind == 0
                    ? (float) (0.5d * (1.0d - Math.cos((2.0d * Math.PI * i) / (size - 1))))
                    : 1.0f;
        }
        return curve;
    }
}
