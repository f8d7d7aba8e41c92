package androidx.core.app;

import android.app.LocaleManager;
import android.os.LocaleList;

/** Thin stand-in for androidx's LocaleManager compat call: a(manager) is getApplicationLocales(). */
public final class g_2 {

    private g_2() {
    }

    public static LocaleList a(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }
}
