package appset;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Play services' app set ID store (not served): context and its preferences file.
 */
public class AppSetIdStore {
    public Object context;

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }
}
