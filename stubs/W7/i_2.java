package W7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import U7.c_2;

/**
 * Kotlin's SuspendLambda under its obfuscated name, for two-argument coroutine bodies (scope and
 * continuation): i is invoke, j is create and l is invokeSuspend. The coroutine library sees it as
 * a real suspend lambda.
 */
public abstract class i_2 extends SuspendLambda implements c_2, d8.e_2, Function2<Object, Object, Object> {
    public i_2(int arity, c_2 completion) {
        super(arity, completion);
    }

    public abstract Object i(Object receiver, Object completion);

    public abstract c_2 j(c_2 completion, Object receiver);

    public abstract Object l(Object result);

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return i(wrapReceiver(receiver), c_2.wrap((Continuation) completion));
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        return j(c_2.wrap(completion), wrapReceiver(receiver));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return l(result);
    }

    private static Object wrapReceiver(Object receiver) {
        if (receiver instanceof CoroutineScope) {
            return new o8.x_2((CoroutineScope) receiver);
        }
        return receiver;
    }
}
