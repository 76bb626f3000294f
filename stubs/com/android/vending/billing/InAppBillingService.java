// Plain stand-in for the Play Store's in-app billing service on the device; nobody pays here.
package com.android.vending.billing;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class InAppBillingService {
    private static final String PREFS = "play_store_purchases";

    private final SharedPreferences purchases;

    public InAppBillingService(Context context) {
        purchases = store(context);
    }

    public int isBillingSupported(String type) {
        return "inapp".equals(type) || "subs".equals(type) ? 0 : 3;
    }

    public List<String> getPurchases(String type) {
        List<String> owned = new ArrayList<>();
        for (Object value : purchases.getAll().values()) {
            String json = String.valueOf(value);
            try {
                if (type.equals(new JSONObject(json).optString("type"))) owned.add(json);
            } catch (JSONException ignored) {
            }
        }
        return owned;
    }

    /**
     * Returns at once the purchase a test recorded for the SKU, or null; the Play Store instead
     * shows the user a payment flow.
     */
    public String buy(String sku, String type, String developerPayload) {
        return purchases.getString(sku, null);
    }

    // Only a test's own call uses this: the store never records a purchase by itself.
    public static void recordPurchase(Context context, String sku, String type, boolean autoRenewing) {
        try {
            JSONObject purchase = new JSONObject()
                    .put("productId", sku)
                    .put("type", type)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("autoRenewing", autoRenewing)
                    .put("purchaseToken", UUID.randomUUID().toString())
                    .put("developerPayload", "");
            store(context).edit().putString(sku, purchase.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
