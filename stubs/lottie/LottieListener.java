package lottie;

/**
 * Stand-in for Lottie's LottieListener (not served).
 */
public interface LottieListener {
    void onResult(Object result);
}
