/*
 * A text foreground painted with a shader brush and an opacity. Its raw colour value is always
 * Color.UNSPECIFIED, so the brush is the only way it carries paint.
 */
package text.style;


import androidx.compose.ui.graphics.Brush;
import graphics.Color;
import androidx.compose.ui.graphics.ShaderBrush;
import kotlin.jvm.internal.Intrinsics;

public final class BrushStyle implements TextStyle {
  /**
   * The brush may be null when passed so, but hashCode and toString then differ: hashCode throws
   * on it.
   */
  public final ShaderBrush brush;
  public final float alpha;

  /**
   * @param brush brush to be applied
   * @param alpha opacity to be applied to the brush
   */
  public BrushStyle(ShaderBrush brush, float alpha) {
    this.brush = brush;
    this.alpha = alpha;
  }

  @Override
  public final float getAlpha() {
    return alpha;
  }

  @Override
  public final long getRawValue() {
    return Color.UNSPECIFIED;
  }

  @Override
  public final Brush getBrush() {
    return brush;
  }

  @Override
  public final boolean equals(Object o) {
    // Float.compare treats NaN alphas as equal and tells 0.0 from -0.0, unlike ==, which keeps
    // equals consistent with Float.hashCode.
    return (this == o) || ((o instanceof BrushStyle) && Intrinsics.areEqual(this.brush,
        ((BrushStyle) o).brush) && Float.compare(alpha, ((BrushStyle) o).alpha) == 0);
  }

  @Override
  public final int hashCode() {
    // Combines brush and alpha as brush hash × 31 + alpha hash, so it needs a non-null brush.
    return Float.hashCode(alpha) + this.brush.hashCode() * 31;
  }

  @Override
  public final String toString() {
    return "BrushStyle(value=" + this.brush + ", alpha=" + alpha + ')';
  }
}
