/*
 * Wraps the order text the page sends. The constructor parses it once and throws JSONException for
 * text that is not a JSON object, so a caller can drop a bad order before building anything. Each
 * getter reads its key on demand with an opt method, so no getter throws.
 */
package com.android.game.sq;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The order that the page passes to pay(), as a JSON object. A missing key reads as "" or 0.
 */
public class QKOrder {

    private final JSONObject mJson;

    public QKOrder(String json) throws JSONException {
        mJson = new JSONObject(json);
    }

    public String getServerId() { return mJson.optString("serverId"); }
    public String getServerName() { return mJson.optString("serverName"); }
    public String getRoleId() { return mJson.optString("roleId"); }
    public String getRoleName() { return mJson.optString("roleName"); }
    public String getCreateTime() { return mJson.optString("createTime"); }
    public String getVip() { return mJson.optString("vip"); }
    /**
     * optString turns a non-string value into text, so "level":12 reads as "12".
     */
    public String getLevel() { return mJson.optString("level"); }
    public String getBalance() { return mJson.optString("balance"); }
    public String getPartyId() { return mJson.optString("partyId"); }
    public String getPartyName() { return mJson.optString("partyName"); }
    public String getOrderNo() { return mJson.optString("orderNo"); }
    public String getProductName() { return mJson.optString("productName"); }
    /**
     * optInt also converts numeric strings, so "count":"2" gives 2; a non-numeric value gives 0.
     */
    public int getCount() { return mJson.optInt("count"); }
    /**
     * A whole number reads as a double, so "amount":6 gives 6.0, the form the payment log shows.
     */
    public double getAmount() { return mJson.optDouble("amount", 0); }
    public String getProductId() { return mJson.optString("productId"); }
    public String getProduceDesc() { return mJson.optString("produceDesc"); }
    public double getPrice() { return mJson.optDouble("price", 0); }
    public String getExtra() { return mJson.optString("extra"); }
}
