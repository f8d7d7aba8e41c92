package app.chords;

import androidx.compose.material3.ExposedDropdownMenuDefaults;

import P.X_2;

/**
 * The arrow at the end of a dropdown field, pointing up while the menu is open (Material 3's
 * ExposedDropdownMenuDefaults.TrailingIcon). mode tells the two dropdowns apart.
 */
public final class DropdownTrailingIcon implements d8.e_2 {
    public final int mode;
    public final X_2 expanded;

    public DropdownTrailingIcon(int mode, X_2 expanded) {
        this.mode = mode;
        this.expanded = expanded;
    }

    @Override
    public Object i(Object composerArg, Object changedArg) {
        P.p_2 composer = (P.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 0xb) == 2 && composer.z()) {
            composer.N();
        } else {
            ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(((Boolean) expanded.getValue()).booleanValue(), composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
