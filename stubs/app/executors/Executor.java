package app.executors;

/**
 * An executor of the image loader's engine (Glide's GlideExecutor, renamed).
 */
public interface Executor extends java.util.concurrent.Executor {
}
