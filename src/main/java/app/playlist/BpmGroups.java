package app.playlist;

import java.util.List;
import java.util.Map;

/**
 * Songs grouped by tempo: groups maps each tempo label to its songs, order lists the labels in
 * display order (slowest first, songs without a tempo last).
 */
public final class BpmGroups {
    public final Map groups;
    public final List order;

    public BpmGroups(Map groups, List order) {
        this.groups = groups;
        this.order = order;
    }
}
