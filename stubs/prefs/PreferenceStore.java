package prefs;

import android.content.Context;
import android.content.SharedPreferences;


/**
 * Thin hand-on to the app's default shared preferences.
 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
