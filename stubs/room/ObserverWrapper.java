package room;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Room's InvalidationTracker.ObserverWrapper (served, but no job of the app runs
 * through Room): an observer with the ids and names of the tables it watches.
 */
public class ObserverWrapper {
    public final Observer observer;
    public final int[] tableIds;
    public final String[] tableNames;

    public ObserverWrapper(Observer observer, int[] tableIds, String[] tableNames) {
        this.observer = observer;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
    }

    /** Tells the observer the names of its tables among the invalidated ids, if any. */
    public void notifyByTableInvalidStatus(Set<Integer> invalidatedTablesIds) {
        Set<String> invalidated = new HashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedTablesIds.contains(tableIds[i])) {
                invalidated.add(tableNames[i]);
            }
        }
        if (!invalidated.isEmpty()) {
            observer.onInvalidated(invalidated);
        }
    }

    /** Stand-in for InvalidationTracker.Observer. */
    public interface Observer {
        void onInvalidated(Set<String> tables);
    }
}
