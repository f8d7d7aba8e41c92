package app.homepage;

/**
 * Implemented by the tempos screen, which a tempo row of SelectorArrayAdapter opens the selected
 * tempo for; the adapter holds it as its selection.
 */
public interface TempoCallbacks {
}
