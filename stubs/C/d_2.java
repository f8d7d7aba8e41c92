package C;

/**
 * Thin class for Compose's Arrangement (horizontal, vertical or both) under its obfuscated name:
 * carries the arrangement, which C.N_2 (rows) and C.r (columns) hand on.
 */
public class d_2 {
    public final Object arrangement;

    public d_2(Object arrangement) {
        this.arrangement = arrangement;
    }
}
