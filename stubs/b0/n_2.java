package b0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Thin class for Compose's Modifier under its obfuscated name: a modifier chain that behaves as
 * the one it carries. of() gives the modifier as an n_2, and unwrap() hands the carried one to
 * Compose.
 */
public class n_2 implements Modifier {
    /** The empty modifier (Modifier.Companion). */
    public static final n_2 a = new n_2(Modifier.Companion);

    public final Modifier modifier;

    public n_2(Modifier modifier) {
        this.modifier = modifier;
    }

    public static n_2 of(Modifier modifier) {
        if (modifier == null || modifier instanceof n_2) {
            return (n_2) modifier;
        }
        return new n_2(modifier);
    }

    public static Modifier unwrap(Modifier modifier) {
        if (modifier instanceof n_2) {
            return ((n_2) modifier).modifier;
        }
        return modifier;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return modifier.foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return modifier.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return modifier.any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return modifier.all(predicate);
    }

    /** then(other) under its obfuscated name. */
    public n_2 e(Modifier other) {
        return (n_2) then(other);
    }

    @Override
    public Modifier then(Modifier other) {
        return of(modifier.then(unwrap(other)));
    }
}
