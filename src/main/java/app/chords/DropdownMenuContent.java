/*
 * Holds the bodies of four composable lambdas, chosen by kind, that share the selected-index state
 * and the expanded state. Kind 1 and the default case (any value other than 0, 1 or 2) draw the
 * anchor. Each reads the selected index, shows the matching label from items, and hands
 * exposedDropdownMenuBoxScope.a a nested DropdownMenuContent as its content: kind 0 under kind 1,
 * and kind 2 under the default. Kinds 0 and 2 emit one entry per label. Each entry gets a
 * SelectOption holding the label's position, the selected state and expanded. The two kinds differ
 * only in the OptionText and SelectOption variant (0 or 1) and in the group keys.
 */
package app.chords;

import M.E_2;
import M.f0_2;

import P.X_2;
import P.c0_2;
import kotlin.Unit;
import kotlin.collections.ArraysKt;

public final class DropdownMenuContent implements d8.f_2 {
    public final String[] items;
    public final c0_2 selectedIndex;
    public final X_2 expanded;
    public final int kind;

    public DropdownMenuContent(String[] items, c0_2 selectedIndex, X_2 expanded, int kind) {
        this.kind = kind;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.expanded = expanded;
    }

    @Override
    public final Object f(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                P.p_2 composer = (P.p_2) p2;
                int intValue = ((Number) p3).intValue();
                // Mask 0x11 tests the 1 and 16 bits of p3. A value of 16 means 16 is set and 1 is
                // clear. For example, p3 = 16 takes the N() path when composer.z() is true, while
                // p3 = 17 gives 17 & 0x11 = 17 and always draws the entries.
                if ((intValue & 0x11) == 16 && composer.z()) {
                    composer.N();
                    break;
                }
                String[] entries = items;
                int i = 0;
                // i counts positions from 0 and is the value SelectOption receives, so two equal
                // labels still get different positions.
                for (String label : entries) {
                    int next = i + 1;
                    X.b_2 text = X.c_2.c(-721698648, new OptionText(label, 0), composer);

                    composer.S(-1753123976);
                    c0_2 selected = this.selectedIndex;
                    // Both sides of the non-short-circuit | run on every pass. A change of the
                    // state object or of i forces a new SelectOption instead of reusing the object
                    // returned by composer.I().
                    boolean changed = composer.f(selected) | composer.d(i);
                    Object remembered = composer.I();
                    if (changed || remembered == P.l_2.a) {
                        remembered = new SelectOption(i, selected, this.expanded, 0);
                        composer.c0(remembered);
                    }
                    composer.q(false);
                    M.p_2.b(text, (d8.a_2) remembered, null, false, null, null, null, composer, 6);
                    i = next;
                }
                break;
            }
            case 1: {
                E_2 exposedDropdownMenuBoxScope = (E_2) p1;
                P.p_2 composer = (P.p_2) p2;
                int intValue = ((Number) p3).intValue();
                // When neither 2 nor 4 is set in p3, the code adds 4 or 2, using composer.f on the
                // scope or composer.h when 8 is set. For example, p3 = 16 with composer.f false
                // gives flags 18, and 18 & 0x13 = 18 takes the N() path if composer.z() is true.
                int flags = (intValue & 6) == 0
                        ? intValue | (((intValue & 8) == 0 ? composer.f(exposedDropdownMenuBoxScope)
                                : composer.h(exposedDropdownMenuBoxScope)) ? 4 : 2)
                        : intValue;
                if ((flags & 0x13) == 18 && composer.z()) {
                    composer.N();
                    break;
                }
                c0_2 selected = this.selectedIndex;
                int selectedPosition = selected.f();
                String[] entries = items;
                // getOrNull returns null for a position outside items, such as -1 or items.length,
                // so the label falls back to an empty string instead of throwing.
                String selectedLabel = ArraysKt.getOrNull(entries, selectedPosition);
                if (selectedLabel == null) selectedLabel = "";
                b0.n_2 anchor = exposedDropdownMenuBoxScope.b(androidx.compose.foundation.layout.b_2.a);
                G.d_2 shape = G.e_2.a(8);

                // The text field is read-only, so its value-change callback does nothing.
                composer.S(-872963720);
                Object onValueChange = composer.I();
                // No inputs are tested here, so the callback is created only when composer.I()
                // yields P.l_2.a and the same IgnoreTextChange is reused afterwards.
                if (onValueChange == P.l_2.a) {
                    onValueChange = new IgnoreTextChange(0);
                    composer.c0(onValueChange);
                }
                composer.q(false);

                X_2 expandedState = this.expanded;
                f0_2.a(selectedLabel, (d8.c_2) onValueChange, anchor, false, true, null, X.c_2.c(-406612028, new DropdownTrailingIcon(0, expandedState), composer), null, null, null, 0, 0, null, shape, null, composer, 805330992);
                // The expanded value is read once and passed on as a plain boolean, so this pass
                // works with the value as it stands at this point.
                boolean booleanValue = ((Boolean) expandedState.getValue()).booleanValue();

                composer.S(-872949075);
                Object onDismiss = composer.I();
                if (onDismiss == P.l_2.a) {
                    // CollapseMenu is bound to expandedState alone and, like the text callback, is
                    // built only when the slot holds P.l_2.a.
                    onDismiss = new CollapseMenu(expandedState, 0);
                    composer.c0(onDismiss);
                }
                composer.q(false);
                // The last argument moves the 2, 4 and 8 bits of flags up to 0x10000, 0x20000 and
                // 0x40000 and adds 24624. For example, flags 4 gives 131072 | 24624 = 155696.
                exposedDropdownMenuBoxScope.a(booleanValue, (d8.a_2) onDismiss, null, null, X.c_2.c(240887710, new DropdownMenuContent(entries, selected, expandedState, 0), composer), composer, (flags << 15 & 458752) | 24624);
                break;
            }
            case 2: {
                P.p_2 composer = (P.p_2) p2;
                int intValue = ((Number) p3).intValue();
                if ((intValue & 0x11) == 16 && composer.z()) {
                    composer.N();
                    break;
                }
                String[] entries = items;
                int i = 0;
                for (String label : entries) {
                    int next = i + 1;
                    // Same steps as kind 0, but with variant 1 of OptionText and SelectOption and
                    // its own group keys.
                    X.b_2 text = X.c_2.c(-1454670881, new OptionText(label, 1), composer);
                    composer.S(-1753074660);

                    c0_2 selected = this.selectedIndex;
                    boolean changed = composer.f(selected) | composer.d(i);
                    Object remembered = composer.I();
                    if (changed || remembered == P.l_2.a) {
                        remembered = new SelectOption(i, selected, this.expanded, 1);
                        composer.c0(remembered);
                    }
                    composer.q(false);
                    M.p_2.b(text, (d8.a_2) remembered, null, false, null, null, null, composer, 6);
                    i = next;
                }
                break;
            }
            default: {
                E_2 exposedDropdownMenuBoxScope = (E_2) p1;
                P.p_2 composer = (P.p_2) p2;
                int intValue = ((Number) p3).intValue();
                // Same flag handling and skip test as kind 1, with the same worked values.
                int flags = (intValue & 6) == 0
                        ? intValue | (((intValue & 8) == 0 ? composer.f(exposedDropdownMenuBoxScope)
                                : composer.h(exposedDropdownMenuBoxScope)) ? 4 : 2)
                        : intValue;
                if ((flags & 0x13) == 18 && composer.z()) {
                    composer.N();
                    break;
                }
                c0_2 selected = this.selectedIndex;
                int selectedPosition = selected.f();
                String[] entries = items;
                String selectedLabel = ArraysKt.getOrNull(entries, selectedPosition);
                if (selectedLabel == null) selectedLabel = "";
                b0.n_2 anchor = exposedDropdownMenuBoxScope.b(androidx.compose.foundation.layout.b_2.a);
                G.d_2 shape = G.e_2.a(8);

                // The text field is read-only, so its value-change callback does nothing.
                composer.S(-872914792);
                Object onValueChange = composer.I();
                if (onValueChange == P.l_2.a) {
                    onValueChange = new IgnoreTextChange(1);
                    composer.c0(onValueChange);
                }
                composer.q(false);

                X_2 expandedState = this.expanded;
                f0_2.a(selectedLabel, (d8.c_2) onValueChange, anchor, false, true, null, X.c_2.c(695860219, new DropdownTrailingIcon(1, expandedState), composer), null, null, null, 0, 0, null, shape, null, composer, 805330992);
                boolean booleanValue = ((Boolean) expandedState.getValue()).booleanValue();

                composer.S(-872900017);
                Object onDismiss = composer.I();
                if (onDismiss == P.l_2.a) {
                    onDismiss = new CollapseMenu(expandedState, 1);
                    composer.c0(onDismiss);
                }
                composer.q(false);
                // Differs from kind 1 only by nesting kind 2 entries and by using variant 1 of
                // IgnoreTextChange, DropdownTrailingIcon and CollapseMenu.
                exposedDropdownMenuBoxScope.a(booleanValue, (d8.a_2) onDismiss, null, null, X.c_2.c(172850517, new DropdownMenuContent(entries, selected, expandedState, 2), composer), composer, (flags << 15 & 458752) | 24624);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
