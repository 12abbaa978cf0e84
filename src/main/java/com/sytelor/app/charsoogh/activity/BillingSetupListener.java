package com.sytelor.app.charsoogh.activity;

import android.util.Log;

import com.local.app.main.billing.BillingHelper;
import com.local.app.main.billing.BillingResult;

class BillingSetupListener implements BillingHelper.SetupListener {
    final PlansActivity activity;

    BillingSetupListener(PlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        Log.d("charsoogh", "Setup finished.");
        // A failed setup is only logged. The inventory query below runs whether setup succeeded or
        // not.
        if (!result.isSuccess()) {
            Log.d("charsoogh", "Problem setting up In-app Billing: " + result);
        }

        // Store purchases need the store's billing, which works for a user logged in to the store.
        activity.loggedIn = result.isSuccess();
        activity.billingHelper.queryInventory(activity.inventoryListener);
    }
}
