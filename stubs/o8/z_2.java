package o8;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * kotlinx.coroutines' builders under their obfuscated name: r is launch (with Kotlin's default
 * mask: bit 1 leaves the context empty, bit 2 starts the coroutine at once).
 */
public final class z_2 {
    private z_2() {
    }

    public static C_2 r(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        if ((defaults & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return new C_2(BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block));
    }
}
