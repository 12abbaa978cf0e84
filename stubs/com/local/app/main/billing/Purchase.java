/* Stand-in for the app store's in-app billing helper: this package's name for app.module.core.common.billing.Purchase. */
package com.local.app.main.billing;

public class Purchase extends com.lib.app.common.billing.Purchase {

    public Purchase(app.module.core.common.billing.Purchase purchase) {
        super(purchase);
    }
}
