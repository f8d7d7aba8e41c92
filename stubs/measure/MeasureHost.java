package measure;

/**
 * Stand-in for the measurement library's host (Firebase is not served): the clock it reads.
 */
public class MeasureHost {
    public final Object clock = new Object();
}
