/* Stand-in for the app store's in-app billing helper: this package's name for app.module.core.common.billing.BillingResult. */
package com.local.app.main.billing;

public class BillingResult extends com.lib.app.common.billing.BillingResult {

    public BillingResult(app.module.core.common.billing.BillingResult result) {
        super(result);
    }
}
