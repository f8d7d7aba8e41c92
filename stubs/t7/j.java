package t7;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * RxJava's Single under its obfuscated name, carrying the library Single: a(times) is retry(times)
 * and b(observer) is subscribe(observer).
 */
public class j {
    public final Single single;

    public j(Single single) {
        this.single = single;
    }

    public final j a(long times) {
        return new j(single.retry(times));
    }

    public final void b(SingleObserver observer) {
        single.subscribe(observer);
    }
}
