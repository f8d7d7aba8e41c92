package t7;

import io.reactivex.Flowable;

/**
 * RxJava's Flowable under its obfuscated name, for its constant: a_3 is the default buffer size.
 */
public final class c_2 {
    public static final int a_3 = Flowable.bufferSize();

    private c_2() {
    }
}
