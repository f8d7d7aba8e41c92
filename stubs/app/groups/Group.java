package app.groups;

import app.collection.Target;
import app.environment.Environment;
import app.options.Options;

/**
 * A group of observers held by a GroupList: the ids it observes, the owner it belongs to, and how
 * it reacts to a change.
 */
public abstract class Group {
    /** The observed ids; size is how many there are. */
    public final app.vectors.GroupList ids = new app.vectors.GroupList(new Object[4]);
    public final Owner owner;

    protected Group(Owner owner) {
        this.owner = owner;
    }

    /** Handles a change of target; true when the group reacted to it. */
    public abstract boolean dispatch(Target target, Environment environment, Options options, boolean force);

    public abstract void refresh();

    public abstract void detach();

    /** The owner of a group; attached while it is in use. */
    public static class Owner {
        public boolean attached;
    }
}
