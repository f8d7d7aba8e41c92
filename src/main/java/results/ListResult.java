package results;

import java.util.List;

/**
 * An answer that carries a list of items (the sound packs of the store's catalog, for one).
 */
public interface ListResult {
    List getItems();
}
