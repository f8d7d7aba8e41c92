package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null check on an expression's value (Intrinsics.checkNotNullExpressionValue) under a
 * renamed name.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void requireValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
