package extras;

import java.util.HashMap;

/**
 * Stand-in for ViewModel creation extras: keyed values handed to a factory.
 */
public class Extras {
    public final HashMap<Object, Object> map = new HashMap<>();
}
