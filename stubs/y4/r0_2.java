package y4;

/**
 * Stand-in for the measurement service's API client (Google measurement is not served): z is the
 * service whose transport (G) it uses.
 */
public class r0_2 {

    /** The measurement service: e0() marks it started, G its transport. */
    public static class Service {
        public Y_2 G = new Y_2();

        public void e0() {
        }
    }

    public Service z = new Service();
}
