package y;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;

import kotlin.jvm.internal.FloatCompanionObject;

/**
 * Thin class for Compose's vector converters under their obfuscated name: a converts Floats.
 */
public final class h0_2 {
    public static final TwoWayConverter a = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);

    private h0_2() {
    }
}
