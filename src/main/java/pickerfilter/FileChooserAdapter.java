package pickerfilter;

import app.picker.model.FileChooserConfig;

/**
 * The same filter as app.picker.filter.FileChooserAdapter, under the name SettingsClickHandler uses.
 */
public class FileChooserAdapter extends app.picker.filter.FileChooserAdapter {

    public FileChooserAdapter(FileChooserConfig config) {
        super(config);
    }
}
