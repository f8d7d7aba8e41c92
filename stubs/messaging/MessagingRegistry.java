package messaging;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;

/**
 * Stand-in for Firebase Messaging's ServiceStarter (Firebase is not served): the intents waiting
 * for the messaging service, the service's resolved class name, and whether the app may hold a
 * wake lock.
 */
public final class MessagingRegistry {
    private static MessagingRegistry instance;

    public final ArrayDeque pendingIntents = new ArrayDeque();
    public Object cachedServiceName;
    private Boolean hasWakeLockPermission;

    public static synchronized MessagingRegistry getInstance() {
        if (instance == null) {
            instance = new MessagingRegistry();
        }
        return instance;
    }

    public boolean hasWakeLockPermission(Context context) {
        if (this.hasWakeLockPermission == null) {
            this.hasWakeLockPermission = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK")
                    == PackageManager.PERMISSION_GRANTED;
        }
        return this.hasWakeLockPermission;
    }
}
