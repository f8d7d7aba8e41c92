package timing;

import java.util.Date;

/**
 * Mutable holder with public fields; timestamp starts null and value 0 until assigned.
 */
public final class TimedValue {
    public Date timestamp;
    public int value;
    /** Until when a backed-off fetch waits; null when not backing off. */
    public Date backoffUntil;
}
