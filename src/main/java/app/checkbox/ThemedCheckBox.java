/*
 * Check box that can tint its button from three theme colors. setUseMaterialThemeColors turns the
 * tint on or off, and the tint list is built once and cached. onAttachedToWindow reapplies it when
 * the flag is on but no tint is set.
 */
package app.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.bumptech.glide.d_2;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class ThemedCheckBox extends AppCompatCheckBox {

  /**
   * Rows for ColorStateList, where a negative attribute means that state must be absent and the
   * first matching row wins; the four rows cover every enabled and checked pair.
   */
  public static final int[][] CHECK_STATES = new int[][] {
    {android.R.attr.state_enabled, android.R.attr.state_checked},
    {android.R.attr.state_enabled, -android.R.attr.state_checked},
    {-android.R.attr.state_enabled, android.R.attr.state_checked},
    {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };

  public boolean useMaterialThemeColors;

  public ColorStateList materialThemeTintList;

  public ThemedCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (useMaterialThemeColors && getButtonTintList() == null) {
      setUseMaterialThemeColors(true);
    }
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      setButtonTintList(getMaterialThemeColorsTintList());
    } else {
      setButtonTintList(null);
    }
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialThemeTintList == null) {
      // themeColors[i] is the color for CHECK_STATES[i]: enabled and checked gets weight 1f,
      // enabled and unchecked 0.54f, and both disabled rows 0.38f.
      int[] themeColors = new int[4];
      int unchecked = d_2.r(2130968847, this);
      int disabled = d_2.r(2130968866, this);
      int colorActiveControl = d_2.r(2130968889, this);
      themeColors[0] = d_2.D(1f, colorActiveControl, unchecked);
      themeColors[1] = d_2.D(0.54f, colorActiveControl, disabled);
      themeColors[2] = d_2.D(0.38f, colorActiveControl, disabled);
      themeColors[3] = d_2.D(0.38f, colorActiveControl, disabled);
      // Cached, so later calls return the same list without reading the theme again.
      materialThemeTintList = new ColorStateList(CHECK_STATES, themeColors);
    }
    return materialThemeTintList;
  }
}
