package b0;

import androidx.compose.ui.Alignment;

/**
 * Thin class for Compose's Alignment.Companion under its obfuscated name, the used alignments in
 * declaration order: z TopStart, A Center, B Top, C CenterVertically, D Bottom, E Start and F
 * CenterHorizontally.
 */
public final class b_2 {
    public static final f_2 z = new f_2(Alignment.Companion.getTopStart());
    public static final f_2 A = new f_2(Alignment.Companion.getCenter());
    public static final e_2 B = new e_2(Alignment.Companion.getTop());
    public static final e_2 C = new e_2(Alignment.Companion.getCenterVertically());
    public static final e_2 D = new e_2(Alignment.Companion.getBottom());
    public static final d_2 E = new d_2(Alignment.Companion.getStart());
    public static final d_2 F = new d_2(Alignment.Companion.getCenterHorizontally());

    private b_2() {
    }
}
