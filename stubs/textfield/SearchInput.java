package textfield;

import android.widget.EditText;

/**
 * Stand-in for material's clear-text end icon of a text field: the field's input view, and
 * refresh() to update the icon after the text changed.
 */
public class SearchInput {
    public EditText inputView;

    public void refresh() {
    }
}
