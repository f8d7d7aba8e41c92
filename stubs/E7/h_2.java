package E7;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

/**
 * RxJava's ObservableFilter under its obfuscated name: lets through the items the predicate
 * accepts.
 */
public final class h_2 extends t7.e_2 {
    public h_2(t7.e_2 source, Predicate predicate, int kind) {
        super(((Observable) source).filter(predicate));
    }
}
