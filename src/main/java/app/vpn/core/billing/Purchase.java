/*
 * Parses one purchase JSON record. A missing productId throws JSONException. purchaseTime,
 * purchaseState and autoRenewing default to 0, 0 and false when absent. isActive treats state 0 as
 * active, so a record with no purchaseState counts as active.
 */
package app.vpn.core.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String sku;
    private final long purchaseTime;
    private final int purchaseState;
    private final boolean autoRenewing;
    private boolean acknowledged;

    public Purchase(String itemType, String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        sku = o.getString("productId");
        purchaseTime = o.optLong("purchaseTime");
        purchaseState = o.optInt("purchaseState");
        autoRenewing = o.optBoolean("autoRenewing");
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isActive() {
        return purchaseState == 0;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public void apply() {
        acknowledged = true;
    }
}
