package no.nordicsemi.android.support.v18.scanner;

import java.nio.ByteBuffer;

/**
 * Static helpers the minified build gathered into one class under a Nordic package name.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * EmojiCompat's metadata list read from a mapped emoji font; the emoji font is not read here,
     * so the list is the font's buffer, positioned at its start.
     */
    public static Object D(ByteBuffer fontBuffer) {
        ByteBuffer copy = fontBuffer.duplicate();
        copy.rewind();
        return copy;
    }
}
