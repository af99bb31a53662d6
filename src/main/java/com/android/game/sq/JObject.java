package com.android.game.sq;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON object text that SDKHelper hands to the page. A null value leaves its key out.
 */
public class JObject {

    private final JSONObject mJson = new JSONObject();

    public JObject addValue(String key, Object value) {
        try {
            mJson.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public String toJson() {
        return mJson.toString();
    }
}
