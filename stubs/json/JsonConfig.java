package json;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a JSON data encoder's configuration: object and value encoders by class, the
 * fallback encoder and whether nulls are left out.
 */
public final class JsonConfig {
    public final Map<Class<?>, Object> encoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallback;
    public boolean ignoreNulls;
}
