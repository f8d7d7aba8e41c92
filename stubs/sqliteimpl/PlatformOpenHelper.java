package sqliteimpl;

import android.content.Context;

import com.google.android.gms.common.internal.v_2;

import sqlite.OpenHelper;

/**
 * Stand-in for androidx.sqlite's framework open helper (not served): it keeps what it was made with.
 */
public class PlatformOpenHelper implements OpenHelper {
    public final Context context;
    public final String name;
    public final v_2 callback;
    public final boolean useNoBackupDirectory;

    public PlatformOpenHelper(Context context, String name, v_2 callback, boolean useNoBackupDirectory) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
    }

    @Override
    public String getDatabaseName() {
        return name;
    }
}
