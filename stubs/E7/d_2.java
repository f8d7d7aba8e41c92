package E7;

import io.reactivex.ObservableSource;

/**
 * RxJava's concatenated Observable under its obfuscated name.
 */
public final class d_2 extends t7.e_2 {
    public d_2(ObservableSource source) {
        super(source);
    }
}
