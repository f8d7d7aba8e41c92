package y4;

/**
 * Stand-in for a measurement service component holding a value in K (Google measurement is not
 * served).
 */
public class g0_2 {

    public Object K;
}
