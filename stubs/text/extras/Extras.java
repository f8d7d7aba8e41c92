package text.extras;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for androidx.lifecycle's CreationExtras under its renamed name: a map of extra values
 * handed to a ViewModel factory.
 */
public abstract class Extras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
