package enums;

/**
 * Kotlin/R8 enum switch support under a renamed name: enums travel as their ordinal plus one, and
 * ordinal(token) gives the ordinal back.
 */
public final class Ordinals {
    private Ordinals() {
    }

    public static int ordinal(int token) {
        return token - 1;
    }

    /** Same as ordinal: the ordinal a switch token stands for. */
    public static int ordinalOf(int token) {
        return token - 1;
    }
}
