package lottie;

/**
 * Stand-in for Lottie's LottieResult (not served): a value or an exception.
 */
public class LottieResult {
    public Object value;
    public Throwable exception;
}
