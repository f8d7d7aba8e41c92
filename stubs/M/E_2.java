package M;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.ui.Modifier;

/**
 * Thin class for Material 3's ExposedDropdownMenuBoxScope under its obfuscated name: b(modifier) is
 * menuAnchor and a(...) ExposedDropdownMenu (the scroll state the app passes as null is not a
 * parameter of Material 3 1.1's menu). X.b_2 hands the box's content the scope as an E_2 (of()).
 */
public final class E_2 {
    public final ExposedDropdownMenuBoxScope scope;

    public E_2(ExposedDropdownMenuBoxScope scope) {
        this.scope = scope;
    }

    /** The value as an E_2 when it is the box's scope, else the value itself. */
    public static Object of(Object value) {
        return value instanceof ExposedDropdownMenuBoxScope ? new E_2((ExposedDropdownMenuBoxScope) value) : value;
    }

    public b0.n_2 b(Modifier modifier) {
        return b0.n_2.of(scope.menuAnchor(b0.n_2.unwrap(modifier)));
    }

    public void a(boolean expanded, d8.a_2 onDismissRequest, Modifier modifier, Object scrollState, X.b_2 content,
            P.p_2 composer, int changed) {
        // Changed flags 0 let Compose compare every argument; bit 2 of the mask defaults the modifier.
        scope.ExposedDropdownMenu(expanded, p_2.onClick(onDismissRequest),
                modifier == null ? Modifier.Companion : b0.n_2.unwrap(modifier), content, composer, 0,
                modifier == null ? 4 : 0);
    }
}
