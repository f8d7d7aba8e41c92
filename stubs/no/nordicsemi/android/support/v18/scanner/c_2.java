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

    /** Compose's Spacer(modifier), gathered here by the minified build. */
    public static void e(P.p_2 composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(b0.n_2.unwrap(modifier), composer, 0);
    }

    /** Kotlin's lazy(initializer) (synchronized), gathered here by the minified build. */
    public static Q7.f_2 y(d8.a_2 initializer) {
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(initializer::b);
        return new Q7.f_2() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    /* Google Play services' SafeParcelReader under its minified names, gathered here too. */

    /** validateObjectHeader. */
    public static int N(android.os.Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /** skipUnknownField. */
    public static void J(int header, android.os.Parcel parcel) {
        SafeParcelReader.skipUnknownField(header, parcel);
    }

    /** readInt. */
    public static int G(int header, android.os.Parcel parcel) {
        return SafeParcelReader.readInt(header, parcel);
    }

    /** readLong. */
    public static long H(int header, android.os.Parcel parcel) {
        return SafeParcelReader.readLong(header, parcel);
    }

    /** createString. */
    public static String j(int header, android.os.Parcel parcel) {
        return SafeParcelReader.createString(header, parcel);
    }

    /** createStringList. */
    public static java.util.ArrayList l(int header, android.os.Parcel parcel) {
        return SafeParcelReader.createStringList(header, parcel);
    }

    /** createParcelable. */
    public static android.os.Parcelable i(android.os.Parcel parcel, int header, android.os.Parcelable.Creator creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /** createTypedList. */
    public static java.util.ArrayList n(android.os.Parcel parcel, int header, android.os.Parcelable.Creator creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    /** ensureAtEnd. */
    public static void p(int end, android.os.Parcel parcel) {
        SafeParcelReader.ensureAtEnd(end, parcel);
    }

    /**
     * The scanner's own conversion of a platform scan result (package-private in the library), scan
     * record included.
     */
    public static ScanResult fromNativeScanResult(android.bluetooth.le.ScanResult result) {
        return ((BluetoothLeScannerImplLollipop) BluetoothLeScannerCompat.getScanner()).fromNativeScanResult(result);
    }
}
