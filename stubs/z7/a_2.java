package z7;

/**
 * RxJava's internal Functions under its obfuscated name: c is the empty action.
 */
public final class a_2 {
    public static final y4.z_2 c = () -> {
    };

    private a_2() {
    }
}
