package app.dispatch;

/**
 * A step the image loader's engine hands its jobs to (renamed Glide engine internals).
 */
public interface Transformer {
}
