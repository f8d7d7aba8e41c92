package app.layout;

import android.graphics.Paint;
import android.text.Layout;

import androidx.compose.ui.text.android.style.IndentationFixSpan_androidKt;

/**
 * Compose's ellipsis padding helpers (IndentationFixSpan_androidKt) under renamed names: each
 * member hands on to the real one.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** The left padding an ellipsized line leaves. */
    public static float horizontalShift(Layout layout, int line, Paint paint) {
        return IndentationFixSpan_androidKt.getEllipsizedLeftPadding(layout, line, paint);
    }

    /** The right padding an ellipsized line leaves. */
    public static float ellipsisShift(Layout layout, int line, Paint paint) {
        return IndentationFixSpan_androidKt.getEllipsizedRightPadding(layout, line, paint);
    }
}
