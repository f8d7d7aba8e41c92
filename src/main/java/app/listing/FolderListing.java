package app.listing;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import app.picker.model.FolderEntry;
import app.picker.model.FolderRegistry;

/**
 * Lists a folder for the folder picker: folders first, then files, each by name ignoring case.
 */
public final class FolderListing {

    private FolderListing() {
    }

    /**
     * Appends the entries of dir that the filter accepts to entries (which may already hold a ".."
     * entry) and returns the same list. An unreadable folder adds nothing.
     */
    public static ArrayList<FolderEntry> listDirectory(ArrayList<FolderEntry> entries, File dir, FileFilter filter) {
        File[] files = dir.listFiles(filter);
        if (files == null) {
            return entries;
        }
        Arrays.sort(files, Comparator.comparing((File f) -> !f.isDirectory())
                .thenComparing(f -> f.getName().toLowerCase()));
        for (File file : files) {
            FolderEntry entry = new FolderEntry();
            entry.name = file.getName();
            entry.path = file.getAbsolutePath();
            entry.isDirectory = file.isDirectory();
            entry.lastModified = file.lastModified();
            entry.marked = FolderRegistry.selectedPaths.containsKey(entry.path);
            entries.add(entry);
        }
        return entries;
    }
}
