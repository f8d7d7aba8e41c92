/*
 * Outer content of the picker dialog. Unless the skip test holds, it wraps a mode-0 PickerContent
 * built from the dialog, the stored note labels and ChordTables.labels, and passes it to p7.a_2.a.
 */
package app.chords;

import app.chords.ChordTables;
import kotlin.Unit;

public final class PickerBody implements d8.e_2 {
    public final PickerDialogFragment dialog;
    public final String[] labels;

    public PickerBody(PickerDialogFragment dialog, String[] labels, String[] chordLabels) {
        this.dialog = dialog;
        this.labels = labels;
    }

    @Override
    public final Object i(Object composerArg, Object changed) {
        P.p_2 composer = (P.p_2) composerArg;
        // Only the low two bits of changed matter here. A value of 2 together with composer.z()
        // true takes the N() path instead of building the content.
        if ((((Number) changed).intValue() & 3) == 2 && composer.z()) {
            composer.N();
        } else {
            String[] chordLabels = ChordTables.labels;
            String[] noteLabels = labels;
            PickerDialogFragment dialog = this.dialog;

            X.b_2 b = X.c_2.c(-152766161, new PickerContent(dialog, noteLabels, chordLabels, 0), composer);
            p7.a_2.a(b, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
