/*
 * A singleton meaning no foreground is set: NaN alpha, Color.UNSPECIFIED raw value and no brush,
 * which is exactly what ColorStyle refuses to hold.
 */
package text.style;

import graphics.Color;

public final class UnspecifiedStyle implements TextStyle {
  public static final UnspecifiedStyle INSTANCE = new UnspecifiedStyle();

  @Override
  public float getAlpha() {
    return Float.NaN;
  }

  @Override
  public long getRawValue() {
    return Color.UNSPECIFIED;
  }

  @Override
  public androidx.compose.ui.graphics.Brush getBrush() {
    return null;
  }
}
