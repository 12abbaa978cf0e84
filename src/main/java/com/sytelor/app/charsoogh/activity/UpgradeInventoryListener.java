/*
 * Handles the inventory query started after billing setup. A failed query just updates the UI. A
 * successful one looks for an owned purchase that passes isValidPurchase and consumes it, leaving
 * the rest to consumeListener. When none is found, it updates the UI itself.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;

import app.module.core.common.billing.BillingHelper;
import app.module.core.common.billing.BillingResult;
import app.module.core.common.billing.Inventory;
import app.module.core.common.billing.Purchase;

class UpgradeInventoryListener implements BillingHelper.InventoryListener {
    final UpgradeActivity activity;

    UpgradeInventoryListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryQueried(BillingResult result, Inventory inventory) {
        Log.d("charsoogh", "Query inventory finished.");

        activity.hideLoading();

        // A null billingHelper ends the flow here, after loading is hidden.
        if (activity.billingHelper == null) return;

        // On failure, the UI is refreshed without checking for owned purchases.
        if (result.isFailure()) {
            activity.updateUi();
            return;
        }

        Log.d("charsoogh", "Query inventory was successful.");

        // An owned, still unconsumed purchase is consumed before anything else
        Purchase tenPremade = inventory.getPurchase(UpgradeActivity.skuTenPremade);
        // The checks run in a fixed order: ten premade, then fifty premade, then custom. Only the
        // first valid match is consumed per query, and the method returns right away.
        if (tenPremade != null && activity.isValidPurchase(tenPremade)) {
            activity.billingHelper.consume(inventory.getPurchase(UpgradeActivity.skuTenPremade), activity.consumeListener);
            return;
        }

        Purchase fiftyPremade = inventory.getPurchase(UpgradeActivity.skuFiftyPremade);
        if (fiftyPremade != null && activity.isValidPurchase(fiftyPremade)) {
            activity.billingHelper.consume(inventory.getPurchase(UpgradeActivity.skuFiftyPremade), activity.consumeListener);
            return;
        }

        Purchase custom = inventory.getPurchase(UpgradeActivity.skuCustom);
        if (custom != null && activity.isValidPurchase(custom)) {
            activity.billingHelper.consume(inventory.getPurchase(UpgradeActivity.skuCustom), activity.consumeListener);
            return;
        }

        // Reached only when no valid purchase exists; hideLoading here repeats the earlier call.
        activity.hideLoading();

        activity.updateUi();

        Log.d("charsoogh", "Initial inventory query finished; enabling main UI.");
    }
}
