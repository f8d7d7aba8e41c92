package text.extras;

import intrinsics.CanvasUtils;

/**
 * A modifiable copy of Extras
 */
public final class CopyableExtras extends Extras {
  /**
   * The int is ignored; the copy starts from EmptyExtras' entries.
   */
  public CopyableExtras(int ignored) {
    this(EmptyExtras.INSTANCE);
  }

  public CopyableExtras(Extras initialExtras) {
    super();
    CanvasUtils.checkParameterNotNull(initialExtras, "initialExtras");
    this.map.putAll(initialExtras.map);
  }
}
