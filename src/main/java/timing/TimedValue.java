package timing;

import java.util.Date;

/**
 * Mutable holder with public fields; timestamp starts null and value 0 until assigned.
 */
public final class TimedValue {
    public Date timestamp;
    public int value;
}
