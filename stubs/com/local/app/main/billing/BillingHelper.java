/*
 * Stand-in for the app store's in-app billing helper: this package's name for
 * app.module.core.common.billing.BillingHelper, with the callbacks the plans screen implements.
 */
package com.local.app.main.billing;

import android.app.Activity;
import android.content.Context;

public class BillingHelper extends com.lib.app.common.billing.BillingHelper {

    public interface SetupListener {
        void onSetupFinished(BillingResult result);
    }

    public interface InventoryListener {
        void onInventoryLoaded(BillingResult result, Inventory inventory);
    }

    public interface PurchaseListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public BillingHelper(Context context, String publicKey) {
        super(context, publicKey);
    }

    public void startSetup(SetupListener listener) {
        listener.onSetupFinished(new BillingResult(setupResult()));
    }

    public void queryInventory(InventoryListener listener) {
        listener.onInventoryLoaded(new BillingResult(new app.module.core.common.billing.BillingResult(
                app.module.core.common.billing.BillingResult.OK, "Inventory loaded.")), new Inventory(ownedPurchases()));
    }

    /**
     * This stub calls the listener before it returns and ignores activity, requestCode and
     * developerPayload. A store's purchase flow would open the store's own screen and answer
     * later, through handleActivityResult.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener, String developerPayload) {
        app.module.core.common.billing.Purchase paid = paidPurchase(sku);
        listener.onPurchaseFinished(new BillingResult(purchaseResult(sku)), paid == null ? null : new Purchase(paid));
    }
}
