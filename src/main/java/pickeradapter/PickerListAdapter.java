package pickeradapter;

import app.picker.model.FileChooserConfig;

/**
 * What a file picker row's checkbox reaches when it is ticked: the picker's settings and, through
 * checkedListener, the picker dialog whose select button shows the count.
 */
public class PickerListAdapter {
    public FileChooserConfig properties;
    public CheckedListener checkedListener;

    /** Holds the picker dialog told about selection changes. */
    public static class CheckedListener {
        public Object dialog;

        public CheckedListener(Object dialog) {
            this.dialog = dialog;
        }
    }
}
