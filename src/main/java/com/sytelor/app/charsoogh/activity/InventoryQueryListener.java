/*
 * Handles the result of the billing inventory query. On failure it shows the plans, and on success
 * it consumes the first verified purchase of a known SKU through consumeListener; if there is
 * none, it shows the plans. It works on PlansActivity's billingHelper, its consumeListener and the
 * static skus array.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;

import com.local.app.main.billing.BillingHelper;
import com.local.app.main.billing.BillingResult;
import com.local.app.main.billing.Inventory;
import com.local.app.main.billing.Purchase;

class InventoryQueryListener implements BillingHelper.InventoryListener {
    final PlansActivity activity;

    InventoryQueryListener(PlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInventoryLoaded(BillingResult result, Inventory inventory) {
        Log.d("charsoogh", "Query inventory finished.");

        activity.hideLoading();
        // With no billingHelper the loading view is hidden, but no plans are shown and nothing is
        // consumed.
        if (activity.billingHelper == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            activity.showPlans();
            return;
        }

        Log.d("charsoogh", "Query inventory was successful.");

        // check all items we specified
        if (PlansActivity.skus != null) {
            // SKUs are checked in array order; the first one with a purchase that passes
            // verifyPurchase is consumed, and the method returns without showing plans.
            for (int i = 0; i < PlansActivity.skus.length; i++) {
                Purchase purchase = inventory.getPurchase(PlansActivity.skus[i]);
                if (purchase != null && activity.verifyPurchase(purchase)) {
                    activity.billingHelper.consume(inventory.getPurchase(PlansActivity.skus[i]), activity.consumeListener);
                    return;
                }
            }
        }

        activity.hideLoading();
        activity.showPlans();
        Log.d("charsoogh", "Initial inventory query finished; enabling main UI.");
    }
}
