/*
 * Handles the billing callback once a plan purchase has been consumed. It logs and hides progress,
 * then stops if the activity's billingHelper is null. On success the purchased sku is looked up in
 * PlansActivity.skus and its index is submitted as the plan id with a payment toast; on failure an
 * error toast is shown and a retry is offered through PlansConsumeRetryRunnable.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;
import android.widget.Toast;

import com.lib.app.common.billing.BillingHelper;
import com.lib.app.common.billing.BillingResult;
import com.lib.app.common.billing.Purchase;

import ir.turboo.app.android.R;

class PlansConsumeListener implements BillingHelper.OnConsumeFinishedListener {
    final PlansActivity activity;

    PlansConsumeListener(PlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsumeFinished(Purchase purchase, BillingResult result) {
        Log.d("charsoogh", "Consumption finished. Purchase: " + purchase + ", result: " + result);
        activity.hideProgress();
        if (activity.billingHelper == null) {
            return;
        }
        if (result.isSuccess()) {
            // The array index becomes the plan id: a sku at position 2 submits "2". Matching
            // ignores case and the first match wins; a sku not in the array submits nothing and
            // shows no toast.
            for (int i = 0; i < PlansActivity.skus.length; i++) {
                if (purchase.getSku().equalsIgnoreCase(PlansActivity.skus[i])) {
                    activity.submitPlan("" + i);
                    Toast.makeText(activity, activity.getString(R.string.your_payment_successfully_paid), Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        } else {
            Toast.makeText(activity, activity.getString(R.string.error_submitting_buy), Toast.LENGTH_SHORT).show();
            activity.showRetry(new PlansConsumeRetryRunnable(this));
        }
        Log.d("charsoogh", "End consumption flow.");

    }
}
