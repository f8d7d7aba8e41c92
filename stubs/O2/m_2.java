package O2;

import java.io.InputStream;

/**
 * Stand-in for Lottie's LottieCompositionFactory (Lottie is not served): parsing always fails, so
 * callers fall back to showing no animation.
 */
public final class m_2 {

    private m_2() {
    }

    /** fromJsonInputStreamSync(stream, cacheKey): the stand-in cannot parse animations. */
    public static y_2 c(InputStream stream, String cacheKey) {
        return new y_2(new UnsupportedOperationException("Lottie animations are not available"));
    }
}
