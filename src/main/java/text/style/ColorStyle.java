/*
 * A solid-colour text foreground holding one colour value, which must be specified. Its alpha is
 * taken from that colour, and it has no brush.
 */
package text.style;

import graphics.Color;

public final class ColorStyle implements TextStyle {
  public final long value;

  public ColorStyle(long value) {
    this.value = value;
    // Construction fails for Color.UNSPECIFIED, so every ColorStyle holds a real colour.
    if (value == Color.UNSPECIFIED) {
      throw new IllegalArgumentException(
          "ColorStyle value must be specified, use TextForegroundStyle.Unspecified" + " instead.");
    }
  }

  @Override
  public final float getAlpha() {
    // Alpha is read from the colour value itself rather than stored separately.
    return Color.alphaOf(value);
  }

  @Override
  public final long getRawValue() {
    return value;
  }

  @Override
  public final androidx.compose.ui.graphics.Brush getBrush() {
    return null;
  }

  public boolean equals(Object o) {
    // Compares the two colours through Color.areEqual.
    return (this == o) || ((o instanceof ColorStyle) && Color.areEqual(value, ((ColorStyle) o).value));
  }

  public int hashCode() {
    return Long.hashCode(value);
  }

  public String toString() {
    return "ColorStyle(value=" + Color.asString(value) + ')';
  }
}
