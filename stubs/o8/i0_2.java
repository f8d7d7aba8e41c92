package o8;

import java.util.concurrent.CancellationException;

/**
 * kotlinx.coroutines' Job under its obfuscated name: c(cause) cancels it.
 */
public interface i0_2 {
    void c(CancellationException cause);
}
