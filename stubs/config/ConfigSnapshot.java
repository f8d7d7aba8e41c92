package config;

import org.json.JSONObject;

/**
 * Stand-in for Remote Config's activated config container (Firebase is not served).
 */
public class ConfigSnapshot {

    public JSONObject configs = new JSONObject();
    public JSONObject personalizationMetadata = new JSONObject();
}
