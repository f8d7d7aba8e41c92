package D7;

import io.reactivex.Single;

/**
 * RxJava's Single under its obfuscated name (as the store's sources hold one): carries the single.
 */
public final class i_2 {
    public final Single single;

    public i_2(Single single) {
        this.single = single;
    }
}
