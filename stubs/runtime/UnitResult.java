package runtime;

import kotlin.Unit;

/**
 * Kotlin's Unit under a renamed name: VALUE is Unit.INSTANCE.
 */
public final class UnitResult {
    public static final Unit VALUE = Unit.INSTANCE;

    private UnitResult() {
    }
}
