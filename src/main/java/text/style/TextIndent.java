package text.style;

import units.TextUnit;

/**
 * Indentation of the first line and of the remaining lines of a text.
 */
public final class TextIndent {
  /**
   * Both indents are built from the same call with 0.
   */
  public static final TextIndent ZERO = new TextIndent(com.bumptech.glide.d_2.w(0),
      com.bumptech.glide.d_2.w(0));

  /**
   * Both fields are packed TextUnit longs. Compare them with TextUnit.areEqual and print them with
   * TextUnit.asString, not as raw numbers.
   */
  public final long firstLine;
  public final long restLine;

  /**
   * @param firstLine indentation of the line where the text begins
   * @param restLine indentation of every other line
   */
  public TextIndent(long firstLine, long restLine) {
    this.firstLine = firstLine;
    this.restLine = restLine;
  }

  public boolean equals(Object o) {
    return (this == o) || ((o instanceof TextIndent) && TextUnit.areEqual(
        firstLine, ((TextIndent) o).firstLine) && TextUnit.areEqual(
        restLine, ((TextIndent) o).restLine));
  }

  public int hashCode() {
    // Hash is hash(firstLine) * 31 + hash(restLine), matching the field order used in equals.
    return Long.hashCode(restLine) + Long.hashCode(firstLine) * 31;
  }

  public String toString() {
    return "TextIndent(firstLine=" + TextUnit.asString(firstLine) + ", restLine=" + TextUnit.asString(restLine) + ')';
  }
}
