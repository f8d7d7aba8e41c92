package v7;

/**
 * RxJava's Disposable under its obfuscated name: a() disposes.
 */
public interface b_2 {
    void a();
}
