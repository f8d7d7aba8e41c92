package app.files;

import java.io.File;

/**
 * Stand-in for Crashlytics' file store: rootDir is the directory its files live in.
 */
public class FileStore {
    public File rootDir;

    public FileStore(File rootDir) {
        this.rootDir = rootDir;
    }
}
