package androidx.media3.extractor.text.webvtt;

/**
 * Kotlin's string-template helper under an obfuscated name that collides with media3's package:
 * i(prefix, value) joins the two.
 */
public final class a_2 {
    private a_2() {
    }

    public static String i(String prefix, Object value) {
        return prefix + value;
    }
}
