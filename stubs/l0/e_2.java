package l0;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

import composeadapters.Calls;

/**
 * Thin class for Compose's ImageVector.Builder under its obfuscated name: the constructor takes
 * name, default size, viewport size, tint, blend mode, autoMirror and Kotlin's defaults mask;
 * a(builder, nodes, fill) adds a filled path and b() builds the vector.
 */
public final class e_2 {
    /** addPath's defaults mask: all but the nodes, the fill type and the fill brush. */
    private static final int PATH_DEFAULTS = 0x3FF4;

    public final ImageVector.Builder builder;

    public e_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        try {
            builder = ImageVector.Builder.class.getConstructor(String.class, float.class, float.class, float.class,
                    float.class, long.class, int.class, boolean.class, int.class,
                    kotlin.jvm.internal.DefaultConstructorMarker.class)
                    .newInstance(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
                            tintBlendMode, autoMirror, mask, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the path of nodes (PathNodes or s_2 curves) filled with fill. */
    public static void a(e_2 builder, List nodes, h0.H_2 fill) {
        List<PathNode> path = new ArrayList<>();
        for (Object node : nodes) {
            path.add(node instanceof s_2 ? ((s_2) node).node : (PathNode) node);
        }
        Calls.call(ImageVector.Builder.class, "addPath-oIyEayM$default", builder.builder, path, G_2.a, "",
                fill.brush, 1.0F, null, 1.0F, 0.0F, 0, 0, 4.0F, 0.0F, 1.0F, 0.0F, PATH_DEFAULTS, null);
    }

    public f_2 b() {
        return new f_2(builder.build());
    }
}
