package com.bumptech.glide;

/**
 * Kotlin's range helpers the minified build gathered into one class under a Glide package name.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * The billing library's log entry for a failed billing call: why it failed, which operation
     * and the result. (The minified build put this helper here too.)
     */
    public static String d0(int reason, int operation, billing.BillingResult result) {
        return "reason " + reason + ", operation " + operation + ", response " + result.b;
    }

    /** The billing library's log entry for a successful billing call of an operation. */
    public static String f0(int operation) {
        return "operation " + operation + " succeeded";
    }

    /**
     * The app's DraggableItem composable, which the minified build put here too: hands on to
     * app.playlist.DraggableItems.
     */
    public static void a(androidx.compose.foundation.lazy.LazyItemScope itemScope, app.playlist.DragState dragState,
            int index, b0.n_2 modifier, X.b_2 content, P.p_2 composer, int changed) {
        app.playlist.DraggableItems.DraggableItem(itemScope, dragState, index, modifier, content, composer, changed);
    }

    /** The value, at least minimum: Kotlin's coerceAtLeast. */
    public static float m(float value, float minimum) {
        return value < minimum ? minimum : value;
    }

    /** The value, at most maximum: Kotlin's coerceAtMost. */
    public static float n(float value, float maximum) {
        return value > maximum ? maximum : value;
    }

    /** The range from (inclusive) until to (exclusive): Kotlin's until. */
    public static kotlin.ranges.IntRange a0(int from, int to) {
        return kotlin.ranges.RangesKt.until(from, to);
    }

    /** The progression taken two at a time (16-bit samples over a byte range): Kotlin's step 2. */
    public static kotlin.ranges.IntProgression X(kotlin.ranges.IntProgression progression) {
        return kotlin.ranges.RangesKt.step(progression, 2);
    }
}
