package pickeritems;

/** A file the file picker lists, by its path. */
public class PickedFile {
    public String path;
    public String name;
    public boolean isDirectory;
}
