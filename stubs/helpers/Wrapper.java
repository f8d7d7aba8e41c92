package helpers;

/**
 * Stand-in for the runnable holder of a Helper (not served).
 */
public class Wrapper {
    public Object helper;
}
