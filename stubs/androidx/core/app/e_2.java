package androidx.core.app;

import android.content.Context;
import android.os.LocaleList;

/** Thin stand-in for androidx's per-app locale compat call: e(context) is the context's locales. */
public final class e_2 {

    private e_2() {
    }

    public static LocaleList e(Context context) {
        return context.getResources().getConfiguration().getLocales();
    }

    /** ServiceCompat.startForeground: runs service in the foreground with the notification. */
    public static void f(android.app.Service service, int id, android.app.Notification notification, int type) {
        ServiceCompat.startForeground(service, id, notification, type);
    }
}
