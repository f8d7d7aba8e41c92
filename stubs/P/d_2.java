package P;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose runtime helpers under their obfuscated name: R is updateChangedFlags, O is Updater.set
 * (sets a property of the node being composed when the value is new; a value held by one of the
 * thin classes is handed on as what it holds) and t is collectAsState.
 */
public final class d_2 {
    private d_2() {
    }

    public static int R(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static void O(p_2 composer, Function2 setter, Object value) {
        if (value instanceof j0_2) {
            value = ((j0_2) value).map;
        } else if (value instanceof u0.G_2) {
            value = ((u0.G_2) value).policy;
        }
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** collectAsState; the state it gives is a MutableState, which the app reads as an X_2. */
    public static R0_2 t(StateFlow flow, p_2 composer) {
        androidx.compose.runtime.State state = SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
        return state instanceof androidx.compose.runtime.MutableState ? new X_2(state) : new R0_2(state);
    }
}
