package app.dispatch;

import app.executors.Executor;

/**
 * Stand-in for the image loader's engine job factory (renamed Glide internals): the four
 * executors its jobs run on, the two steps jobs are handed to, and the session.
 */
public final class Dispatcher {
    public final Executor diskCacheExecutor;
    public final Executor sourceExecutor;
    public final Executor sourceUnlimitedExecutor;
    public final Executor animationExecutor;
    public final Transformer firstTransformer;
    public final Transformer secondTransformer;
    public final Object session;

    public Dispatcher(Executor diskCacheExecutor, Executor sourceExecutor, Executor sourceUnlimitedExecutor,
                      Executor animationExecutor, Transformer firstTransformer, Transformer secondTransformer,
                      Object session) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.firstTransformer = firstTransformer;
        this.secondTransformer = secondTransformer;
        this.session = session;
    }
}
