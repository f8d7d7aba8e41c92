/*
 * Suspend lambda that applies one preference change to a PreferencesHolder and then hands the
 * holder to ConfigStore.update. It captures the value, key and store when built. invoke wraps the
 * holder in a fresh copy of the lambda through create, runs the body at once, and returns Unit. A
 * non-null value is set under the key, and a null value removes the key.
 */
package session;

import folders.FolderListing;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import prefs.PreferenceKey;
import app.prefs.flow.PreferencesHolder;

public final class PreferencesEditor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PreferenceKey $key;
    public final ConfigStore $preferences;
    public final Object $value;
    public Object L$0;

    public PreferencesEditor(Object obj, PreferenceKey preferenceKey,
                             ConfigStore configStore, Continuation continuation) {
        super(2, continuation);
        this.$value = obj;
        this.$key = preferenceKey;
        this.$preferences = configStore;
    }

    public final Continuation create(Continuation continuation, Object obj) {
        PreferencesEditor preferencesEditor = new PreferencesEditor(this.$value, this.$key, this.$preferences, continuation);
        preferencesEditor.L$0 = obj;
        return preferencesEditor;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a PreferencesHolder and the second a Continuation, or these
        // casts throw ClassCastException.
        PreferencesHolder holder = (PreferencesHolder) obj;
        PreferencesEditor preferencesEditor = (PreferencesEditor) create((Continuation) obj2, holder);
        Unit unit = Unit.INSTANCE;
        preferencesEditor.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        FolderListing.throwOnFailure(obj);
        PreferencesHolder preferencesHolder = (PreferencesHolder) this.L$0;
        Object obj2 = this.$value;
        PreferenceKey preferenceKey = this.$key;
        // Null means delete: a null value drops the key from the map, while a value of 5 stores 5
        // under the key through setValue.
        if (obj2 != null) {
            preferencesHolder.setValue(preferenceKey, obj2);
        } else {
            // preferences handed back to the store may no longer be changed
            if (preferencesHolder.frozen.get()) {
                throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
            }
            // Removal writes to map directly, so it needs its own frozen check above; removing an
            // absent key leaves the map unchanged.
            preferencesHolder.map.remove(preferenceKey);
        }
        // The store is updated with the same holder in both branches, after the change has been
        // made.
        ConfigStore.update(this.$preferences, preferencesHolder);
        return Unit.INSTANCE;
    }
}
