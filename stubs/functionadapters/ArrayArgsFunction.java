package functionadapters;

/**
 * Stand-in for RxJava's Functions.Array2Func: holds the delegate that takes the arguments array.
 */
public class ArrayArgsFunction {
    public Object delegate;

    public ArrayArgsFunction(Object delegate) {
        this.delegate = delegate;
    }
}
