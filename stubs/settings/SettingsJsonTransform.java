/*
 * Builds Settings from settings JSON.
 */
package settings;

import app.support.TimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Crashlytics' SettingsJsonTransform.
 */
public interface SettingsJsonTransform {
    Settings buildFromJson(TimeProvider timeProvider, JSONObject json) throws JSONException;
}
