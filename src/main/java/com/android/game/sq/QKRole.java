/*
 * Parses the role text once in the constructor, which throws JSONException if the text is not a
 * JSON object. Each getter then reads its key on demand.
 */
package com.android.game.sq;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The role that the page passes to submitData(), as a JSON object. A missing key reads as "" or
 * false.
 */
public class QKRole {

    private final JSONObject mJson;

    public QKRole(String json) throws JSONException {
        mJson = new JSONObject(json);
    }

    public String getServerId() { return mJson.optString("serverId"); }
    public String getServerName() { return mJson.optString("serverName"); }
    public String getRoleId() { return mJson.optString("roleId"); }
    public String getRoleName() { return mJson.optString("roleName"); }
    public String getVip() { return mJson.optString("vip"); }
    public String getLevel() { return mJson.optString("level"); }
    public String getBalance() { return mJson.optString("balance"); }
    public String getPartyId() { return mJson.optString("partyId"); }
    public String getPartyName() { return mJson.optString("partyName"); }
    /**
     * optBoolean also accepts the strings "true" and "false" in any case; any other value gives
     * false.
     */
    public boolean isCreate() { return mJson.optBoolean("create"); }
}
