package app.picker.model;

import java.io.File;

/**
 * Settings of a folder picker: where it is rooted, where it opens, and what it lets the user pick.
 * mode 1 allows several selections (0 one); type 1 picks folders (0 files).
 */
public class FileChooserConfig {
    public int mode;
    public int type;
    /** The picker never goes above this folder. */
    public File rootDir = new File("/mnt");
    /** Where the picker opens when this lies below rootDir. */
    public File startDir = new File("/mnt");
    /** Used when rootDir is missing. */
    public File fallbackDir = new File("/mnt");
    public File currentDir = new File("/mnt");
    /** File name endings that are listed; null lists every file. */
    public String[] extensions;
    /** 1 keeps several selected entries, 0 one (as mode). */
    public int selectionMode;
}
