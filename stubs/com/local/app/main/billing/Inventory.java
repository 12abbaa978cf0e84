/* Stand-in for the app store's in-app billing helper: this package's name for app.module.core.common.billing.Inventory. */
package com.local.app.main.billing;

public class Inventory extends app.module.core.common.billing.Inventory {

    public Inventory(app.module.core.common.billing.Inventory inventory) {
        super(inventory);
    }

    @Override
    public Purchase getPurchase(String sku) {
        app.module.core.common.billing.Purchase purchase = super.getPurchase(sku);
        return purchase == null ? null : new Purchase(purchase);
    }
}
