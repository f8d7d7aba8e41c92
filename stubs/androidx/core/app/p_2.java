package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Thin stand-in for the obfuscated name of NotificationCompat.Builder. The code sets its fields
 * directly (e title, f text, g content intent, C.icon small icon, k show-when, w colour,
 * j priority); b() hands them to NotificationCompat.Builder and builds.
 */
public class p_2 extends NotificationCompat.Builder {
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public final Notification C = new Notification();
    public boolean k = true;
    public int w;
    public int j;

    public p_2(Context context, String channelId) {
        super(context, channelId);
    }

    /** NotificationCompat.Builder.limitCharSequenceLength. */
    public static CharSequence c(CharSequence text) {
        if (text != null && text.length() > 5120) {
            return text.subSequence(0, 5120);
        }
        return text;
    }

    /** Sets the title. */
    public p_2 e(CharSequence title) {
        this.e = c(title);
        return this;
    }

    /** Sets the text. */
    public p_2 d(CharSequence text) {
        this.f = c(text);
        return this;
    }

    /** Adds an action. */
    public p_2 a(NotificationCompat.Action action) {
        addAction(action);
        return this;
    }

    /** Builds the notification from the fields. */
    public Notification b() {
        setContentTitle(e);
        setContentText(f);
        if (g != null) {
            setContentIntent(g);
        }
        if (C.icon != 0) {
            setSmallIcon(C.icon);
        }
        setShowWhen(k);
        setColor(w);
        setPriority(j);
        return build();
    }
}
