package pickeritems;

import java.util.HashMap;

/** The file picker's current selection, by path; shared by every picker. */
public final class SelectedFiles {
    public static HashMap<String, PickedFile> selected = new HashMap<>();

    private SelectedFiles() {
    }
}
