package androidx.core.app;

import android.app.PendingIntent;

/**
 * Thin stand-in for the obfuscated name of NotificationCompat.Action: an icon, a title and the
 * intent the action sends.
 */
public class j extends NotificationCompat.Action {
    public j(int icon, CharSequence title, PendingIntent intent) {
        super(icon, title, intent);
    }
}
