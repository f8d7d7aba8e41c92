/*
 * Holds one shared Gson instance with default settings, created when the class loads.
 */
package shift;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonHolder {
    public static final GsonHolder INSTANCE = new GsonHolder();
    public static final Gson gson = new GsonBuilder().create();
}
