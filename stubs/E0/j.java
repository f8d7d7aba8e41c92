package E0;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.functions.Function0;

/**
 * Thin class for AndroidX's ViewModelLazy under its obfuscated name: the view model of the class,
 * made on first use from the store, factory and extras the three producers give.
 */
public final class j implements Q7.f_2 {
    public final ViewModelLazy lazy;

    public j(e8.d_2 viewModelClass, d8.a_2 storeProducer, d8.a_2 factoryProducer, d8.a_2 extrasProducer) {
        lazy = new ViewModelLazy(viewModelClass.kotlinClass, function(storeProducer), function(factoryProducer),
                function(extrasProducer));
    }

    private static Function0 function(d8.a_2 producer) {
        return producer::b;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
