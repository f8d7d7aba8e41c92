package x0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

/**
 * Thin class for Compose's ViewCompositionStrategy under its obfuscated name: A is
 * DisposeOnViewTreeLifecycleDestroyed, which disposes the composition when the view's lifecycle
 * owner (a fragment's view) is destroyed.
 */
public final class h0_2 implements ViewCompositionStrategy {
    public static final h0_2 A = new h0_2(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);

    public final ViewCompositionStrategy strategy;

    public h0_2(ViewCompositionStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public Function0<Unit> installFor(AbstractComposeView view) {
        return strategy.installFor(view);
    }
}
