/*
 * Maps sku to purchase; add is package-private so only billing code fills it, and a later purchase
 * with the same sku replaces the earlier one.
 */
package app.vpn.core.billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    void add(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
