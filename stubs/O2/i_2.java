package O2;

/**
 * Stand-in for Lottie's LottieComposition (Lottie is not served): a parsed animation.
 */
public class i_2 {
}
