package firebase;

import android.content.Context;

import com.zallatix.BacktrackitApp;

import remoteconfig.RemoteConfigComponent;

/**
 * Stand-in for the default Firebase app's component container. The only component asked for is
 * RemoteConfigComponent; other classes give null.
 */
public final class AppContainer {
    private static AppContainer instance;
    public final Context context;
    private RemoteConfigComponent remoteConfig;

    public AppContainer(Context context) {
        this.context = context;
    }

    public static synchronized AppContainer getInstance() {
        if (instance == null) {
            instance = new AppContainer(BacktrackitApp.instance);
        }
        return instance;
    }

    public synchronized Object get(Class<?> type) {
        if (type == RemoteConfigComponent.class) {
            if (remoteConfig == null) {
                remoteConfig = new RemoteConfigComponent(context);
            }
            return remoteConfig;
        }
        return null;
    }
}
