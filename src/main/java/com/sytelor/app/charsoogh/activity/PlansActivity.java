package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.local.app.main.billing.BillingHelper;
import com.local.app.main.billing.Purchase;
import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

/**
 * Membership plans and the user's own plan. A plan is bought through the web payment page, or
 * through the store's in-app billing when the store is the payment method; a store purchase counts
 * only once verified and consumed, and the server then activates the plan.
 */
public class PlansActivity extends BaseScreenActivity {
    static final int PURCHASE_REQUEST = 10001;

    /** The store product of each plan, indexed like the server's plan list. */
    public static String[] skus;

    BillingHelper billingHelper;
    InventoryQueryListener inventoryListener = new InventoryQueryListener(this);
    PlansConsumeListener consumeListener = new PlansConsumeListener(this);
    RecyclerView recyclerView;
    /** The user's token from the server; a store purchase must carry it. */
    String token = "";
    boolean planExpired;
    /** Whether the user is logged in to the store. */
    public boolean loggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plans);
        setupToolbar(this, getString(R.string.label_membership_plans), "");
        recyclerView = findViewById(R.id.recycler_main);
        loadPlans();
    }

    void loadPlans() {
        showLoading();
        com.android.volley.Request<String> request = new PlansRequest(this, 1, General.getInstance().getApiUrl(),
                new PlansResponse(this), new PlansErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    void reload() {
        loadPlans();
    }

    public void refreshPlans() {
        loadPlans();
    }

    void showPlans() {
        hideLoading();
        recyclerView.setVisibility(View.VISIBLE);
    }

    /** Connects to the store's billing; the setup listener then looks for pending purchases. */
    void setupBilling() {
        showLoading();
        billingHelper = new BillingHelper(this, session.getBazaarRsa());
        billingHelper.startSetup(new BillingSetupListener(this));
    }

    boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A store purchase is this user's only when it carries the user's token. */
    boolean verifyPurchase(Purchase purchase) {
        return token.length() > 0 && token.equals(purchase.getDeveloperPayload());
    }

    /** Asks the server to activate the plan; after a store purchase, or for a free plan. */
    void submitPlan(String planId) {
        showLoading();
        PlanSubmitListener listener = new PlanSubmitListener(this, planId);
        com.android.volley.Request<String> request = new PlanSubmitRequest(this, 1, General.getInstance().getApiUrl(),
                listener, new PlanSubmitErrorListener(listener), planId);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** A free plan needs no payment: the server activates it. */
    public void purchasePlan(String planId) {
        submitPlan(planId);
    }

    /** Starts the store purchase of the plan at that position. */
    public void selectPlan(int position) {
        billingHelper.launchPurchaseFlow(this, skus[position], PURCHASE_REQUEST, new PurchaseFinishedListener(this), token);
    }

    void showSuccess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        loadPlans();
    }

    public void showPurchaseSuccess() {
        Toast.makeText(this, getString(R.string.your_plan_successfully_done), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        if (billingHelper != null) billingHelper.dispose();
        billingHelper = null;
        super.onDestroy();
    }
}
