package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.d0_2;

import extras.Extras;
import reflect.TypeRef;

/**
 * Stand-in for the ViewModelProvider implementation: view models are kept in the store under
 * their key and made by the factory the first time.
 */
public final class LoopsRepository {
    public final ViewModelStore store;
    public final d0_2 factory;
    public final Extras extras;

    public LoopsRepository(ViewModelStore store, d0_2 factory, Extras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public ViewModel getViewModel(TypeRef typeRef, String key) {
        return new ViewModelProvider(store, factory).get(key, (Class<ViewModel>) typeRef.jClass);
    }
}
