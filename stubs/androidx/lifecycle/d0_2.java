package androidx.lifecycle;

/**
 * Thin class for androidx ViewModelProvider.Factory: a(modelClass) is create(modelClass).
 */
public interface d0_2 extends ViewModelProvider.Factory {
    b0_2 a(Class modelClass);

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) a(modelClass);
    }
}
