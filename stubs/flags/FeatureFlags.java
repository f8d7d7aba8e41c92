package flags;

import remoteconfig.RemoteConfig;

/**
 * Stand-in for the Firebase Remote Config values as feature flags: getBoolean hands on to the
 * remote config stand-in.
 */
public final class FeatureFlags {
    public final RemoteConfig remoteConfig;

    public FeatureFlags(RemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public boolean getBoolean(String key) {
        return remoteConfig.getBoolean(key);
    }
}
