package config;

import flags.FeatureFlags;
import remoteconfig.RemoteConfig;

/**
 * Stand-in for the Firebase Remote Config holder the player reads: ready once the app has set up
 * the remote config stand-in (RemoteConfig), and config then gives its flags.
 */
public final class RemoteConfigManager {
    public static final RemoteConfigManager instance = new RemoteConfigManager();
    public Object config;

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    public boolean isReady() {
        RemoteConfig remoteConfig = RemoteConfig.instance;
        if (remoteConfig == null) {
            return false;
        }
        if (config == null) {
            config = new FeatureFlags(remoteConfig);
        }
        return true;
    }
}
