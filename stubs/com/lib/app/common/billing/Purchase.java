/* Stand-in for the app store's in-app billing helper: this package's name for app.module.core.common.billing.Purchase. */
package com.lib.app.common.billing;

public class Purchase extends app.module.core.common.billing.Purchase {

    public Purchase(app.module.core.common.billing.Purchase purchase) {
        super(purchase);
    }
}
