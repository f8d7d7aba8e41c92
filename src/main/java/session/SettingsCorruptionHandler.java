/*
 * Handles a CorruptionException from the settings DataStore. It logs a warning that names the
 * current process, then returns a new PreferencesHolder built with true. The shared INSTANCE has
 * arity 1, matching invoke's single argument.
 */
package session;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import androidx.datastore.core.CorruptionException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.prefs.flow.PreferencesHolder;
import process.ProcessNames;

public final class SettingsCorruptionHandler extends Lambda implements Function1 {
    public static final SettingsCorruptionHandler INSTANCE = new SettingsCorruptionHandler(1);

    public SettingsCorruptionHandler(int i) {
        super(i);
    }

    public final Object invoke(Object obj) {
        CorruptionException corruptionException = (CorruptionException) obj;
        Intrinsics.checkNotNullParameter(corruptionException, "ex");
        StringBuilder sb = new StringBuilder();
        sb.append("CorruptionException in settings DataStore in ");
        int sdkInt = Build.VERSION.SDK_INT;
        String str;
        // SDK 33 and up uses Process.myProcessName. SDK 28 to 32 tries Application.getProcessName,
        // and a null result falls through to ProcessNames. Below 28, the short-circuit skips
        // getProcessName, which those levels lack. A null from ProcessNames leaves the name empty.
        if (sdkInt >= 33) {
            str = android.os.Process.myProcessName();
            Intrinsics.checkNotNullExpressionValue(str, "myProcessName()");
        } else if (sdkInt < 28 || (str = Application.getProcessName()) == null) {
            // no platform process name available, use the fallback lookup
            str = ProcessNames.currentProcessName();
            if (str == null) {
                str = "";
            }
        }
        sb.append(str);
        sb.append('.');
        Log.w("SessionsSettings", sb.toString(), corruptionException);
        return new PreferencesHolder(true);
    }
}
