package util;

import android.content.Context;
import android.content.Intent;

import app.tasks.Task;

/**
 * Renamed helpers: whether an app can take an intent, and an already completed task (hands on to
 * Task.forResult).
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** True when some installed activity can handle the intent. */
    public static boolean canHandle(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public static Task forResult(Object result) {
        return Task.forResult(result);
    }

    /** Stand-in for the Play services request a timing source starts: an already completed task. */
    public static tasks.TaskImpl requestFor(timing.TimingSource source) {
        return tasks.TaskImpl.forResult(null);
    }
}
