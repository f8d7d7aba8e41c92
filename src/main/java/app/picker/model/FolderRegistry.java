package app.picker.model;

import java.util.HashMap;

/**
 * The folder picker's current selection, by path. Shared by all pickers; a dismissed picker
 * replaces it with an empty map.
 */
public final class FolderRegistry {
    public static HashMap<String, FolderEntry> selectedPaths = new HashMap<>();

    private FolderRegistry() {
    }
}
