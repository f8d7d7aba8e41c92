package config;

/**
 * Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration (not served): the
 * context, database name, open callback and whether the file lives in the no-backup directory.
 */
public class SubscribeState {
    public final Object context;
    public final Object name;
    public final Object callback;
    public final boolean useNoBackupDirectory;

    public SubscribeState(Object context, Object name, Object callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }
}
