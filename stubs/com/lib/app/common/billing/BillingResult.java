/* Stand-in for the app store's in-app billing helper: this package's name for app.module.core.common.billing.BillingResult. */
package com.lib.app.common.billing;

public class BillingResult extends app.module.core.common.billing.BillingResult {

    public BillingResult(app.module.core.common.billing.BillingResult result) {
        super(result);
    }
}
