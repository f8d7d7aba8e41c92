package A3;

/**
 * Stand-in for the billing library's pair of a billing result (B) and the error code logged with
 * it (A).
 */
public class a_2 {

    public final int A;
    public final Object B;

    public a_2(Object result, int errorCode) {
        this.B = result;
        this.A = errorCode;
    }
}
