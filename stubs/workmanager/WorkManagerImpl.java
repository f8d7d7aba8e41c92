package workmanager;

import android.content.Context;

/**
 * Stand-in for WorkManagerImpl (not served): its database holds no work specs.
 */
public class WorkManagerImpl {
    private static final WorkManagerImpl INSTANCE = new WorkManagerImpl();
    public final Database workDatabase = new Database();

    public static WorkManagerImpl getInstance(Context context) {
        return INSTANCE;
    }

    /** Stand-in for WorkDatabase. */
    public static class Database {
        public Dao workSpecDao() {
            return id -> null;
        }
    }

    /** Stand-in for WorkSpecDao. */
    public interface Dao {
        model.WorkSpec getWorkSpec(String id);
    }
}
