/*
 * Billing setup callback. It logs the setup result and then queries inventory through
 * inventoryListener, which continues the purchase flow.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;

import app.module.core.common.billing.BillingHelper;
import app.module.core.common.billing.BillingResult;

class UpgradeSetupListener implements BillingHelper.SetupListener {
    final UpgradeActivity activity;

    UpgradeSetupListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupDone(BillingResult mResult) {
        Log.d("charsoogh", "Setup finished.");

        // A failed setup is only logged; the inventory query below runs either way.
        if (!mResult.isSuccess()) {

            Log.d("charsoogh", "Problem setting up In-app Billing: " + mResult);
        }

        activity.billingHelper.queryInventory(activity.inventoryListener);
    }
}
