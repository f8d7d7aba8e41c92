package A5;

/**
 * Compiler-generated helpers under their obfuscated name: c(value, hash, factor) folds an int
 * field into a running hash; q, r and t are the steps of an inlined Compose layout (set the
 * node's compound key hash, apply its modifier and open the content group, close the groups).
 */
public final class o_2 {
    private o_2() {
    }

    public static int c(int value, int hash, int factor) {
        return (hash + value) * factor;
    }

    /** Records the compound key hash and sets it on the node being composed. */
    public static void q(int hash, P.p_2 composer, int value, kotlin.jvm.functions.Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /** Applies the layout's modifier through its materializer, then opens the content group. */
    public static void r(int changed, X.b_2 materializer, P.A0_2 updater, P.p_2 composer, int key) {
        materializer.invoke(composeadapters.Calls.call(androidx.compose.runtime.SkippableUpdater.class, "box-impl",
                updater.composer), composer, changed);
        composer.startReplaceableGroup(key);
    }

    /** Ends four groups in turn; true ends a node (endNode), false a group. */
    public static void t(P.p_2 composer, boolean first, boolean second, boolean third, boolean fourth) {
        composer.q(first);
        composer.q(second);
        composer.q(third);
        composer.q(fourth);
    }
}
