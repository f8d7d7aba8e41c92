package units;

/**
 * Renamed member of Compose's TextUnitType (a long): matches is TextUnitType.equals.
 */
public final class UnitKind {
    private UnitKind() {
    }

    public static boolean matches(long type, long other) {
        try {
            return (Boolean) androidx.compose.ui.unit.TextUnitType.class
                    .getMethod("equals-impl0", long.class, long.class).invoke(null, type, other);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("equals-impl0", e);
        }
    }
}
