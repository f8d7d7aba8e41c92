/*
 * Gives settings expiring one hour after the provider's current time.
 */
package settingsdefaults;

import app.support.TimeProvider;

import org.json.JSONObject;

import settings.Settings;
import settings.SettingsJsonTransform;

/**
 * Stand-in for Crashlytics' DefaultSettingsJsonTransform: settings that expire in an hour.
 */
public class DefaultSettingsTransform implements SettingsJsonTransform {
    public final int kind;

    public DefaultSettingsTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings buildFromJson(TimeProvider timeProvider, JSONObject json) {
        long expires = timeProvider.getCurrentTimeMillis() + 3600L * 1000L;
        return new Settings(expires, json.optInt("settings_version", 0));
    }
}
