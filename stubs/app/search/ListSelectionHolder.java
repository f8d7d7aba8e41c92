package app.search;

/**
 * Stand-in for appcompat's drop-down list view inside a search view's suggestion popup, as the app
 * reaches it: it only remembers whether the list selection is hidden.
 */
public class ListSelectionHolder {

    public boolean listSelectionHidden;

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }
}
