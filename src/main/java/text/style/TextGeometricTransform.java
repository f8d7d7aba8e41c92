/*
 * Holds a horizontal scale and skew as plain floats with value equality.
 */
package text.style;

/**
 * A horizontal scale and skew applied to text.
 */
public final class TextGeometricTransform {
  /**
   * Scale 1 with skew 0 leaves text unchanged.
   */
  public static final TextGeometricTransform DEFAULT = new TextGeometricTransform(1.0f, 0.0f);

  public final float scaleX;
  public final float skewX;

  public TextGeometricTransform(float scaleX, float skewX) {
    this.scaleX = scaleX;
    this.skewX = skewX;
  }

  public boolean equals(Object o) {
    // Uses float ==, so NaN fields never match another instance, while 0.0 matches -0.0.
    return (this == o) || ((o instanceof TextGeometricTransform)
        && scaleX == ((TextGeometricTransform) o).scaleX && skewX
        == ((TextGeometricTransform) o).skewX);
  }

  public int hashCode() {
    // Computes skewX hash plus 31 × scaleX hash.
    return Float.hashCode(skewX) + Float.hashCode(scaleX) * 31;
  }

  public String toString() {
    return "TextGeometricTransform(scaleX=" + scaleX + ", skewX=" + skewX + ')';
  }
}
