package y4;

import io.reactivex.functions.Action;

/**
 * RxJava's Action under its obfuscated name.
 */
public interface z_2 extends Action {
}
