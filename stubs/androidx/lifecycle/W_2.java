package androidx.lifecycle;

/**
 * Thin class for androidx ViewModelKt: g(viewModel) is its viewModelScope.
 */
public final class W_2 {
    private W_2() {
    }

    public static o8.x_2 g(ViewModel viewModel) {
        return new o8.x_2(ViewModelKt.getViewModelScope(viewModel));
    }
}
