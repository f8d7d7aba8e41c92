package app.picker.filter;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

import app.picker.model.FileChooserConfig;

/**
 * Decides which entries the folder picker lists: readable folders always, files only when the
 * picker picks files and, if it names extensions, only those. Hidden entries are left out.
 */
public class FileChooserAdapter implements FileFilter {
    public final FileChooserConfig config;

    public FileChooserAdapter(FileChooserConfig config) {
        this.config = config;
    }

    @Override
    public boolean accept(File file) {
        if (file.isHidden()) {
            return false;
        }
        if (file.isDirectory()) {
            return file.canRead();
        }
        if (config.type == 1) {
            return false;
        }
        if (config.extensions == null || config.extensions.length == 0) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : config.extensions) {
            if (name.endsWith(extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
