package remoteconfig;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Remote Config: no fetch reaches a server; every value comes from the
 * defaults below, the defaults the app sets (setDefaults) and values set by a run or a test
 * (setValue, or a system property "remoteconfig.KEY"). Unknown keys give "", false and 0, as
 * Firebase does.
 */
public class RemoteConfig {
    public static RemoteConfig instance;

    public final Context context;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Map<String, String> defaults = new HashMap<>();
    public final Map<String, String> values = new HashMap<>();
    /** Where the fetch settings (timeout, minimum fetch interval) are kept. */
    public timing.ConfigStorage storage;

    public RemoteConfig(Context context) {
        this.context = context;
        this.storage = new timing.ConfigStorage(context);
        defaults.put("force_premium_after_trial", "false");
        defaults.put("premium_sale_message", "");
        defaults.put("premium_plus_sale_message", "");
        defaults.put("song_list_ad_click_url", "");
        defaults.put("song_list_ad_image_url", "");
        defaults.put("track_splitter_enabled", "true");
        defaults.put("track_splitter_preview_free", "true");
        defaults.put("server_stems_separation", "true");
    }

    public static synchronized RemoteConfig getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteConfig(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    public void setDefaults(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }

    public void setValue(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, String.valueOf(value));
        }
    }

    public String getString(String key) {
        String property = System.getProperty("remoteconfig." + key);
        if (property != null) {
            return property;
        }
        String value = values.get(key);
        if (value == null) {
            value = defaults.get(key);
        }
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key).trim().toLowerCase();
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** The bundled defaults container; storing one copies its values into the defaults. */
    public final DefaultsStore defaultConfigs = new DefaultsStore();

    /** Keeps the defaults container the app stores (DispatchHolder's Remote Config branch). */
    public final class DefaultsStore {
        public tasks.SimpleTask put(fetch.ConfigSnapshot snapshot) {
            java.util.Iterator<String> keys = snapshot.configs.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                defaults.put(key, snapshot.configs.optString(key));
            }
            return tasks.SimpleTask.forResult(snapshot);
        }
    }
}
