/*
 * Stand-in for the app store's in-app billing helper: this package's name for
 * app.module.core.common.billing.BillingHelper, with the consume callback the plans screen implements.
 */
package com.lib.app.common.billing;

import android.content.Context;

public class BillingHelper extends app.module.core.common.billing.BillingHelper {

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, BillingResult result);
    }

    public BillingHelper(Context context, String publicKey) {
        super(context, publicKey);
    }

    public void consume(Purchase purchase, OnConsumeFinishedListener listener) {
        listener.onConsumeFinished(purchase, new BillingResult(consumeResult(purchase)));
    }
}
