package com.google.android.gms.internal.ads;

import org.json.JSONObject;

import fetch.ConfigSnapshot;

/**
 * Stand-in for the Remote Config container builder under its shortened name: b holds the config
 * values and a() builds the snapshot.
 */
public final class RN {
    public JSONObject b = new JSONObject();

    public ConfigSnapshot a() {
        return new ConfigSnapshot(b);
    }
}
