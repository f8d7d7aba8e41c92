package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.context.ThemeWrapper;

/**
 * Utility methods for resolving themes for widgets.
 */
public abstract class ThemeUtils {

  public static final int[] themeAttrs = {android.R.attr.theme, 2130969926};
  public static final int[] styleAttrs = {2130969435};

    /**
   * Wraps {@code defaultContext} with the theme read from {@link #styleAttrs} and applies the first
   * non-zero overlay found in {@link #themeAttrs} on top of it.
   * <p/>
   * If no theme is set, or the context is already a wrapper with that theme, {@code defaultContext}
   * is returned.
   *
   * @param defaultContext the default context, used for resolving the current theme
   * @param attrs the attributes for retrieving the desired theme identifier
   * @param defStyleAttr the default style attribute id used for fetching theme attributes
   * @param defStyleRes the default style resource id used for fetching theme attributes
   * @return a themed context if a theme id exists, otherwise the default context
   */
  public static Context wrapWithThemeOverlay(
      Context defaultContext, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    {

      TypedArray a = defaultContext.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);
      int themeId = a.getResourceId(0, 0);
      a.recycle();

      // Skips wrapping when the context is already a ThemeWrapper for this same theme, so repeated
      // calls don't stack identical wrappers.
      boolean createNewContextWrapper =
          themeId != 0
              && !(defaultContext instanceof ThemeWrapper
              && ((ThemeWrapper) defaultContext).themeResId == themeId);

      if (!createNewContextWrapper) {
        // if there is no theme or there is already a wrapper, just return the default context.
        return defaultContext;
      }

      Context context = new ThemeWrapper(defaultContext, themeId);
      // The overlay attributes are read without defStyleAttr or defStyleRes, so only the attribute
      // set and the current theme supply them.
      a = defaultContext.obtainStyledAttributes(attrs, themeAttrs);
      int overlayId1 = a.getResourceId(0, 0);
      int overlayId2 = a.getResourceId(1, 0);
      a.recycle();
      // Index 0 (android:theme) wins; index 1 is only used when index 0 is unset.
      if (overlayId1 == 0) {
          overlayId1 = overlayId2;
      }
      if (overlayId1 != 0) {

        // force=true lets the overlay replace values that the base theme already set.
        context.getTheme().applyStyle(overlayId1, true);
      }

      return context;
    }

  }
}
