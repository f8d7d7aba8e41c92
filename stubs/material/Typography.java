package material;

import text.CustomTypography;

/**
 * Thin class for Material 3's Typography under a readable name: titleStyle is its titleLarge style.
 */
public final class Typography {
    public final androidx.compose.material3.Typography typography;
    public final CustomTypography titleStyle;

    public Typography(androidx.compose.material3.Typography typography) {
        this.typography = typography;
        this.titleStyle = new CustomTypography(typography.getTitleLarge());
    }
}
