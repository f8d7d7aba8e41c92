package pickerconfig;

/**
 * The same settings as app.picker.model.FileChooserConfig, under the name SettingsClickHandler uses.
 */
public class FileChooserConfig extends app.picker.model.FileChooserConfig {
}
