package E7;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * RxJava's ObservableMap under its obfuscated name: hands on each item as the mapper turns it.
 */
public final class h_2 extends t7.e_2 {
    public h_2(t7.e_2 source, Function mapper, int kind) {
        super(((Observable) source).map(mapper));
    }
}
