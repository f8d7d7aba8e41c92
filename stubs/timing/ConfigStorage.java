package timing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Firebase Remote Config's settings metadata (Firebase is not served): the
 * preferences that keep the fetch settings, written under lock.
 */
public final class ConfigStorage {
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public ConfigStorage(Context context) {
        this.preferences = context == null ? null : context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
    }
}
