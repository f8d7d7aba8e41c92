/*
 * Builds an Extras whose map starts with all entries of another Extras, or with those of
 * EmptyExtras.INSTANCE when made from an int.
 */
package text.extras;

import kotlin.jvm.internal.Intrinsics;


/**
 * A modifiable copy of Extras
 */
public final class CopyableExtras extends Extras {
  /**
   * The int value is ignored.
   */
  public CopyableExtras(int ignored) {
    this(EmptyExtras.INSTANCE);
  }

  public CopyableExtras(Extras initialExtras) {
    super();
    Intrinsics.checkParameterIsNotNull(initialExtras, "initialExtras");
    this.map.putAll(initialExtras.map);
  }
}
