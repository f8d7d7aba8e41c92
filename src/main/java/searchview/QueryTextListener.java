package searchview;

/**
 * A screen that filters its list as the user types in the toolbar search.
 */
public interface QueryTextListener {

    boolean onQueryChange(String query);

    boolean onQuerySubmit(String query);
}
