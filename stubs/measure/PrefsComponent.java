package measure;

import android.content.SharedPreferences;

/**
 * Stand-in for the measurement library's preferences component (Firebase is not served): its
 * host and the preferences it keeps timestamps in, to be used on the worker thread only.
 */
public class PrefsComponent {
    public final MeasureHost host;
    public final SharedPreferences preferences;

    public PrefsComponent(MeasureHost host, SharedPreferences preferences) {
        this.host = host;
        this.preferences = preferences;
    }

    /** The library checks it runs on its worker thread; there is no worker thread here. */
    public void checkOnWorker() {
    }

    public SharedPreferences getPreferences() {
        return this.preferences;
    }
}
