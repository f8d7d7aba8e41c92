package h0;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.SolidColor;

import java.lang.reflect.Constructor;

/**
 * Thin class for Compose's SolidColor brush under its obfuscated name; brush is the real one.
 */
public final class H_2 {
    public final Brush brush;

    public H_2(long color) {
        try {
            Constructor constructor = SolidColor.class.getDeclaredConstructor(long.class,
                    kotlin.jvm.internal.DefaultConstructorMarker.class);
            constructor.setAccessible(true);
            brush = (Brush) constructor.newInstance(color, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
