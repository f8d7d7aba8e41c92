/*
 * Common view of a text foreground: an optional brush, an alpha and a raw colour value.
 */
package text.style;

public interface TextStyle {
  androidx.compose.ui.graphics.Brush getBrush();

  float getAlpha();

  long getRawValue();
}
