/*
 * Stand-in for the app store's in-app billing helper (no store can be reached here). It answers
 * unpaid: setup succeeds, the inventory holds nothing and every purchase flow ends unpaid. Only a
 * test's own call (recordPurchaseForTest) puts a purchase in the inventory, and a purchase flow of
 * that product then ends paid with it; consuming removes it.
 * com.local.app.main.billing and com.lib.app.common.billing point at this class.
 */
package app.module.core.common.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class BillingHelper {

    public interface SetupListener {
        void onSetupDone(BillingResult result);
    }

    public interface InventoryListener {
        void onInventoryQueried(BillingResult result, Inventory inventory);
    }

    public interface PurchaseListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public interface ConsumeListener {
        void onConsumeFinished(Purchase purchase, BillingResult result);
    }

    private static final List<Purchase> owned = new ArrayList<>();

    /** For tests only: the store now holds a paid purchase of the product for the user. */
    public static synchronized void recordPurchaseForTest(String sku, String developerPayload) {
        owned.add(new Purchase(sku, developerPayload));
    }

    public BillingHelper(Context context, String publicKey) {
    }

    protected BillingResult setupResult() {
        return new BillingResult(BillingResult.OK, "Setup successful.");
    }

    protected Inventory ownedPurchases() {
        synchronized (BillingHelper.class) {
            return new Inventory(new ArrayList<>(owned));
        }
    }

    /** The purchase of the product the store holds, or null. */
    protected Purchase paidPurchase(String sku) {
        return ownedPurchases().getPurchase(sku);
    }

    protected BillingResult purchaseResult(String sku) {
        return paidPurchase(sku) != null ? new BillingResult(BillingResult.OK, "Purchased: " + sku)
                : new BillingResult(BillingResult.NOT_PAID, "Not paid: " + sku);
    }

    protected BillingResult consumeResult(Purchase purchase) {
        synchronized (BillingHelper.class) {
            for (Purchase each : owned) {
                if (each.getSku().equals(purchase.getSku())) {
                    owned.remove(each);
                    return new BillingResult(BillingResult.OK, "Consumed: " + purchase.getSku());
                }
            }
        }
        return new BillingResult(BillingResult.ERROR, "Not owned: " + purchase.getSku());
    }

    public void startSetup(SetupListener listener) {
        listener.onSetupDone(setupResult());
    }

    public void queryInventory(InventoryListener listener) {
        listener.onInventoryQueried(new BillingResult(BillingResult.OK, "Inventory loaded."), ownedPurchases());
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener, String developerPayload) {
        listener.onPurchaseFinished(purchaseResult(sku), paidPurchase(sku));
    }

    public void consume(Purchase purchase, ConsumeListener listener) {
        listener.onConsumeFinished(purchase, consumeResult(purchase));
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }
}
