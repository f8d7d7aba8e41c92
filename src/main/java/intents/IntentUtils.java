package intents;

import android.content.Context;
import android.content.Intent;

/**
 * Intent helpers: whether any installed app can open an intent.
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** True when some activity on the device can handle intent. */
    public static boolean canResolve(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
