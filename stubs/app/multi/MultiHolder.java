package app.multi;

/**
 * Stand-in for Firebase Analytics' lifecycle holder (not served): secondary is its session tracker.
 */
public class MultiHolder {
    public Object secondary;
}
