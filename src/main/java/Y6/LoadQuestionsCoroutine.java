/*
 * Coroutine body that fetches a chord quiz through the view model's repository and returns the
 * response, blocking the running thread until the request finishes or fails.
 */
package Y6;

import kotlin.Unit;
import o8.x_2;

import com.zallatix.backtrackit.data.ApiResponseCache;

public final class LoadQuestionsCoroutine extends W7.i_2 implements d8.e_2 {
    public final ChordQuizViewModel viewModel;

    public LoadQuestionsCoroutine(ChordQuizViewModel chQuizViewModel, U7.c_2 continuation) {
        super(2, continuation);
        this.viewModel = chQuizViewModel;
    }

    @Override
    public final Object i(Object object, Object object2) {
        x_2 coroutineScope = (x_2)object;
        U7.c_2 continuation = (U7.c_2)object2;
        // Each run works on a fresh instance made by j, so no state carries over between
        // invocations.
        return ((LoadQuestionsCoroutine)this.j(continuation, coroutineScope)).l(Unit.INSTANCE);
    }

    @Override
    public final U7.c_2 j(U7.c_2 continuation, Object object) {
        return new LoadQuestionsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object l(Object object) {
        V7.a_2 suspendCoroutine = V7.a_2.COROUTINE_SUSPENDED;
        o4.e_2.C(object);
        ApiResponseCache apiResponseCache = this.viewModel.repository;
        apiResponseCache.getClass();
        // Math.random() stays below 1, so n runs from 0 to 999 and the second argument from 1 to
        // 1000.
        int n = (int)(Math.random() * (double)1000);
        t7.j request = new t7.j(apiResponseCache.api.getChordQuiz(20, n + 1)).a(3L);
        // Blocks until the request finishes, then rethrows its error or returns its value
        B7.b_2 observer = new B7.b_2(1);
        request.b(observer);
        // The wait is skipped when getCount already reports 0.
        if (observer.getCount() != 0L) {
            try {
                observer.await();
            } catch (InterruptedException interrupted) {
                // An interrupted wait returns no result: C is set, the upstream gets a() when
                // present, and the interruption is rethrown.
                observer.C = true;
                v7.b_2 upstream = observer.B;
                if (upstream != null) {
                    upstream.a();
                }
                throw J7.c_2.a(interrupted);
            }
        }
        Throwable error = observer.A;
        if (error != null) {
            throw J7.c_2.a(error);
        }
        return observer.z;
    }
}
