package messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * Firebase Messaging's wakeful service start under a renamed name: starts the service while
 * holding a wake lock.
 */
public final class WakefulStarter {
    private WakefulStarter() {
    }

    public static ComponentName startWakefulService(Context context, Intent intent) {
        return WakefulBroadcastReceiver.startWakefulService(context, intent);
    }
}
