package reflection;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The property reference Kotlin makes for the settings DataStore delegate (the Context.dataStore
 * extension property), built on kotlin.jvm.internal.PropertyReference1Impl.
 */
public final class DelegatedPropertyReference extends PropertyReference1Impl {
    public DelegatedPropertyReference(Class owner) {
        super(owner, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }
}
