/*
 * Stand-in for the app store's in-app billing helper (no store can be reached here): the purchases
 * the user owns, by product id.
 */
package app.module.core.common.billing;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<>();

    public Inventory(List<Purchase> owned) {
        for (Purchase purchase : owned) {
            purchases.put(purchase.getSku(), purchase);
        }
    }

    protected Inventory(Inventory other) {
        purchases.putAll(other.purchases);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
