package actions;

import defaults.Defaults;
import sources.Source;

/**
 * Stand-in for a container of actions read from a source under some defaults.
 */
public final class ActionsContainer {
    public final Defaults defaults;
    public final Source source;

    public ActionsContainer(Defaults defaults, Source source) {
        this.defaults = defaults;
        this.source = source;
    }
}
