package app.widgets;

/**
 * Receives a search query: canHandle says whether the listener takes it, onQueryChanged hands it on.
 */
public interface QueryListener {
    boolean canHandle(String query);

    boolean onQueryChanged(String query);
}
