package timing;

import android.content.Context;

/**
 * Stand-in for Firebase Remote Config's config file (Firebase is not served): the app-private
 * file a config is written to.
 */
public final class FileStore {
    public final Context context;
    public final String fileName;

    public FileStore(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}
