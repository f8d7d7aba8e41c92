package X;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import P.p_2;

/**
 * Thin class for Compose's ComposableLambda under its obfuscated name: a composable function object
 * (with no, one or two leading parameters before the composer and the changed flags) that Compose
 * tracks for recomposition. The body is one of the app's function objects; it gets the composer as
 * a P.p_2.
 */
public class b_2 implements Function2, Function3, Function4 {
    public final ComposableLambdaImpl lambda;
    /** A composable function called as it is (no restart scope of its own), or null. */
    public final Function3 direct;

    public b_2(int key, Object body, boolean tracked) {
        this.lambda = new ComposableLambdaImpl(key, tracked, new Body(body));
        this.direct = null;
    }

    /** Wraps a composable function of one parameter that Compose handed over, to be called as it is. */
    public b_2(Function3 direct) {
        this.lambda = null;
        this.direct = direct;
    }

    /**
     * Calls a layout's modifier materializer under its obfuscated name: updater is the node's
     * updater (a P.A0_2), handed on as Compose's SkippableUpdater.
     */
    public final Object f(Object updater, Object composer, int changed) {
        Object first = updater instanceof P.A0_2
                ? composeadapters.Calls.call(androidx.compose.runtime.SkippableUpdater.class, "box-impl",
                        ((P.A0_2) updater).composer)
                : updater;
        return invoke(first, composer, changed);
    }

    /** Replaces the body (a remembered lambda given a new body). */
    public final void update(Object body) {
        lambda.update(new Body(body));
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke((Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object first, Object composer, Object changed) {
        if (direct != null) {
            return direct.invoke(first, composer, changed);
        }
        return lambda.invoke(first, (Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object first, Object second, Object composer, Object changed) {
        return lambda.invoke(first, second, (Composer) composer, ((Number) changed).intValue());
    }

    /**
     * The body as Compose calls it: hands the composer on as a P.p_2. Its arity is the body's (a
     * Kotlin cast to one FunctionN checks it), so one class serves all three.
     */
    static final class Body implements Function2, Function3, Function4, kotlin.jvm.internal.FunctionBase {
        final Object body;

        Body(Object body) {
            this.body = body;
        }

        @Override
        public int getArity() {
            if (body instanceof d8.e_2) {
                return 2;
            }
            if (body instanceof d8.f_2) {
                return 3;
            }
            if (body instanceof d8.g_2) {
                return 4;
            }
            if (body instanceof kotlin.jvm.internal.FunctionBase) {
                return ((kotlin.jvm.internal.FunctionBase) body).getArity();
            }
            return body instanceof Function4 ? 4 : body instanceof Function3 ? 3 : 2;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            if (body instanceof d8.e_2) {
                return ((d8.e_2) body).i(p_2.of(composer), changed);
            }
            return ((Function2) body).invoke(p_2.of(composer), changed);
        }

        @Override
        public Object invoke(Object first, Object composer, Object changed) {
            if (body instanceof d8.f_2) {
                return ((d8.f_2) body).f(M.E_2.of(first), p_2.of(composer), changed);
            }
            return ((Function3) body).invoke(first, p_2.of(composer), changed);
        }

        @Override
        public Object invoke(Object first, Object second, Object composer, Object changed) {
            if (body instanceof d8.g_2) {
                return ((d8.g_2) body).e(first, (Comparable) second, p_2.of(composer), changed);
            }
            return ((Function4) body).invoke(first, second, p_2.of(composer), changed);
        }
    }
}
