package adapters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Stand-in name for Retrofit's RxJava2CallAdapterFactory: hands every call on to the real one.
 * Mode 0 runs calls asynchronously on OkHttp's threads, any other mode synchronously on the
 * subscribing thread.
 */
public final class RxCallAdapterFactory extends CallAdapter.Factory {
    public final RxJava2CallAdapterFactory delegate;

    public RxCallAdapterFactory(int mode) {
        this.delegate = mode == 0 ? RxJava2CallAdapterFactory.createAsync() : RxJava2CallAdapterFactory.create();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return delegate.get(returnType, annotations, retrofit);
    }
}
