package textfield;

import android.widget.EditText;

/**
 * Stand-in for material's password-toggle end icon of a text field: the field's text view, and
 * refresh() to redraw the icon.
 */
public class PasswordField {
    public EditText textView;

    public void refresh() {
    }
}
