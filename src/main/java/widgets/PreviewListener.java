package widgets;

/**
 * Marks the owner of a sound-pack preview (the store screen). PreviewPlayerView keeps it while the
 * owner lives, and its close button reaches the owner through it.
 */
public interface PreviewListener {
}
