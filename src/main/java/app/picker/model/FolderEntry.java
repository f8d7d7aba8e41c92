package app.picker.model;

/**
 * One row of the folder picker: a folder or file, or the ".." entry that leads to the parent.
 */
public class FolderEntry {
    public String name;
    public String path;
    public boolean isDirectory;
    public long lastModified;
    /** Whether the row's checkbox is ticked. */
    public boolean marked;
}
