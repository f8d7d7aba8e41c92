package O2;

/**
 * Stand-in for Lottie's LottieResult (Lottie is not served): a composition or the error that
 * stopped parsing.
 */
public class y_2 {

    public final i_2 value;
    public final Throwable exception;

    public y_2(i_2 value) {
        this.value = value;
        this.exception = null;
    }

    public y_2(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
