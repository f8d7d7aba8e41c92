/*
 * A Paint whose localeMode decides whether text-locale changes reach the base class. The
 * PorterDuff constructor also sets flag value 1 (Paint.ANTI_ALIAS_FLAG) and installs a transfer
 * mode for that mode.
 */
package compat.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
  /**
   * Fixed at construction. Both constructors without a mode argument use 0.
   */
  public final int localeMode;

  public CompatPaint() {
    super();
    this.localeMode = 0;
  }

  public CompatPaint(int flags, int localeMode) {
    super(flags);
    this.localeMode = localeMode;
  }

  public CompatPaint(PorterDuff.Mode mode) {
    super(1);
    this.localeMode = 0;
    // The transfer mode is set after super(1), so it is added on top of the anti-alias flag.
    super.setXfermode(new PorterDuffXfermode(mode));
  }

  private void applyLocales(LocaleList locales) {
  }

  // Mode 0 ignores text locales; any other mode forwards them to Paint.
  @Override
  public void setTextLocales(LocaleList locales) {
    switch (localeMode) {
      case 0:
        break;
      default:
        super.setTextLocales(locales);
        return;
    }
  }
}
