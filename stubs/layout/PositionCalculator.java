package layout;

/**
 * Stand-in for the position calculator of a layout: maps a packed screen offset to local.
 */
public interface PositionCalculator {
    long screenToLocal(long positionOnScreen);
}
