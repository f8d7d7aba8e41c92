package app.ui.drummer;

/**
 * The activity that hosts a DrumTrackDetailFragment (the interactive drum tracks list); the
 * fragment's delete action opens its confirmation dialog.
 */
public interface DrumTrackCallbacks {
}
