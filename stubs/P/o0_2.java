package P;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * Thin class for Compose's ScopeUpdateScope under its obfuscated name: the app sets d, the lambda
 * that recomposes the scope, as a field, so the scope is handed a block that runs whatever d holds
 * when Compose recomposes.
 */
public final class o0_2 {
    public final ScopeUpdateScope scope;
    /** The recomposition lambda (a two-argument function of composer and changed flags). */
    public Object d;

    public o0_2(ScopeUpdateScope scope) {
        this.scope = scope;
        scope.updateScope(new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer, Integer changed) {
                Object block = o0_2.this.d;
                if (block instanceof d8.e_2) {
                    ((d8.e_2) block).i(p_2.of(composer), changed);
                } else if (block instanceof Function2) {
                    ((Function2) block).invoke(p_2.of(composer), changed);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
