package P;

/**
 * Kotlin's string-template helper under its obfuscated name: j joins three parts.
 */
public final class Y_2 {
    private Y_2() {
    }

    public static String j(String first, String second, String third) {
        return first + second + third;
    }

    public static String k(StringBuilder builder, String value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
