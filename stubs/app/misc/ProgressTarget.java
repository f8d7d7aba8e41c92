package app.misc;

/** Stand-in for the object ProgressEngine moves to a progress value. */
public class ProgressTarget {
}
