package M;

import androidx.compose.material3.ExposedDropdownMenuDefaults;

import P.p_2;

/**
 * Thin class for Material 3's ExposedDropdownMenuDefaults under its obfuscated name: a is the one
 * instance, a(expanded) draws the drop-down arrow, turned up while the menu is open.
 */
public final class z_2 {
    public static final z_2 a = new z_2();

    private z_2() {
    }

    public final void a(boolean expanded, p_2 composer, int changed) {
        ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(expanded, composer, changed);
    }
}
