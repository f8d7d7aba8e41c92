package app.chords;

/**
 * The text of one option in a dropdown menu: the label as Material 3 Text. mode tells the two
 * dropdowns apart and does not change the result.
 */
public final class OptionText implements d8.e_2 {
    public final String label;
    public final int mode;

    public OptionText(String label, int mode) {
        this.label = label;
        this.mode = mode;
    }

    @Override
    public Object i(Object composerArg, Object changedArg) {
        P.p_2 composer = (P.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 0xb) == 2 && composer.z()) {
            composer.N();
        } else {
            // Only the text is set (M.J0_2.b's defaults mask for the other parameters).
            M.J0_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
