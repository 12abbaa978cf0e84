/*
 * Stand-in for the app store's in-app billing helper (no store can be reached here): a purchase
 * the store holds for the user. Only a test's own call records one (BillingHelper.recordPurchaseForTest).
 */
package app.module.core.common.billing;

public class Purchase {

    private final String sku;
    private final String developerPayload;

    public Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    protected Purchase(Purchase other) {
        this(other.sku, other.developerPayload);
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}
