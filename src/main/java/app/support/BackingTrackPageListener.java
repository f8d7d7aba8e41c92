package app.support;

/**
 * Marks the screens that can open a backing track's page and get its result back. It declares
 * nothing: the screens are told apart by type only.
 */
public interface BackingTrackPageListener {
}
