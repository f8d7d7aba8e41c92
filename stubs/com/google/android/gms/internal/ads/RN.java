package com.google.android.gms.internal.ads;

import org.json.JSONException;
import org.json.JSONObject;

import fetch.ConfigSnapshot;

/**
 * Stand-in for the Remote Config container builder under its shortened name: b holds the config
 * values and a() builds the snapshot (it can fail on values that aren't JSON, as its callers expect).
 */
public final class RN {
    public JSONObject b = new JSONObject();

    public ConfigSnapshot a() throws JSONException {
        return new ConfigSnapshot(b);
    }
}
