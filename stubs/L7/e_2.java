package L7;

import io.reactivex.schedulers.Schedulers;

/**
 * RxJava's Schedulers under its obfuscated name: b is the I/O scheduler.
 */
public final class e_2 {
    public static final u7.e_2 b = new u7.e_2(Schedulers.io());

    private e_2() {
    }
}
