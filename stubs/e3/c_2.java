package e3;

/**
 * Stand-in for a library's disk cache journal (not served): H the open journal writer, J the count
 * of redundant operations; C() flushes, o() tells whether a rebuild is due, A() rebuilds.
 */
public class c_2 {

    public Object H;
    public int J;

    public void C() {
    }

    public boolean o() {
        return false;
    }

    public void A() {
    }
}
