/*
 * Expires cache_duration seconds (default 3600) from now; version always 3.
 */
package settingsv3;

import app.support.TimeProvider;

import org.json.JSONObject;

import settings.Settings;
import settings.SettingsJsonTransform;

/**
 * Stand-in for Crashlytics' SettingsV3JsonTransform: honours cache_duration (seconds).
 */
public class SettingsV3Transform implements SettingsJsonTransform {
    public final int kind;

    public SettingsV3Transform(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings buildFromJson(TimeProvider timeProvider, JSONObject json) {
        long duration = json.optLong("cache_duration", 3600L);
        return new Settings(timeProvider.getCurrentTimeMillis() + duration * 1000L, 3);
    }
}
