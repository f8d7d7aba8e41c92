package constraints;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for WorkManager's WorkConstraintsTracker (not served): constraints count as met.
 */
public class WorkConstraintsTracker {
    public WorkConstraintsTracker(Context context, Object taskExecutor, Object callback) {
    }

    public void replace(List<?> workSpecs) {
    }

    public boolean areAllConstraintsMet(String id) {
        return true;
    }
}
