package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.module.core.common.billing.BillingHelper;
import app.module.core.common.billing.Purchase;

import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import org.json.JSONObject;

/**
 * Paid options of one ad: the category fee, featuring, a ladder bump, or ladder and featuring
 * together. The chosen option is paid on the web payment page, or through the store's in-app
 * billing; a store purchase counts only once verified and consumed, and the server then applies it.
 */
public class UpgradeActivity extends BaseScreenActivity {
    static final int PURCHASE_REQUEST = 10002;

    /** Store products: the category fee, featuring and the ladder bump. */
    static String skuTenPremade, skuCustom, skuFiftyPremade;

    String postId;
    /** The same ad id as postId, under the name the payment listeners read. */
    String advertiseId;
    String postStatus, catPrice = "", postCat, settedCat, isPaid, featured;
    int ladderPrice, featuredPrice;
    /** The user's token from the server; a store purchase must carry it. */
    String token = "";
    String title = "";
    /** The chosen option, 1 to 4; 0 before a choice. */
    int selectedPlan;

    CardView catPayCard, featuredCard, ladderCard, ladderFeaturedCard;
    CardView planOneCard, planTwoCard, planThreeCard, planFourCard;
    CardView planOneHeader, planTwoHeader, planThreeHeader, planFourHeader;
    CardView planOneInnerCard, planTwoInnerCard, planThreeInnerCard, planFourInnerCard;
    TextView catPriceText, featuredPriceText, ladderPriceText, totalPriceText, payableText;

    BillingHelper billingHelper;
    UpgradeInventoryListener inventoryListener = new UpgradeInventoryListener(this);
    UpgradeConsumeListener consumeListener = new UpgradeConsumeListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        setupToolbar(this, getString(R.string.upgrade_ad), "");
        postId = advertiseId = getIntent().getStringExtra("postId");
        // Each option card has a header card inside; the listeners call it header or inner card.
        catPayCard = planOneCard = findViewById(R.id.plan_one_card);
        featuredCard = planTwoCard = findViewById(R.id.plan_two_card);
        ladderCard = planThreeCard = findViewById(R.id.plan_three_card);
        ladderFeaturedCard = planFourCard = findViewById(R.id.plan_four_card);
        planOneHeader = planOneInnerCard = findViewById(R.id.plan_one_header);
        planTwoHeader = planTwoInnerCard = findViewById(R.id.plan_two_header);
        planThreeHeader = planThreeInnerCard = findViewById(R.id.plan_three_header);
        planFourHeader = planFourInnerCard = findViewById(R.id.plan_four_header);
        catPriceText = findViewById(R.id.cat_price_tv);
        featuredPriceText = findViewById(R.id.featured_price_tv);
        ladderPriceText = findViewById(R.id.ladder_price_tv);
        totalPriceText = findViewById(R.id.total_price_tv);
        payableText = findViewById(R.id.payable_tv);
        catPayCard.setOnClickListener(new PlanSelectListener(this));
        featuredCard.setOnClickListener(new UpgradePlanTwoClickListener(this));
        ladderCard.setOnClickListener(new UpgradePlanThreeClickListener(this));
        ladderFeaturedCard.setOnClickListener(new UpgradePlanFourClickListener(this));
        findViewById(R.id.pay_btn).setOnClickListener(new UpgradeClickListener(this));
        loadData();
    }

    void loadData() {
        showLoading();
        com.android.volley.Request<String> request = new UpgradePremiumDataRequest(this, 1, General.getInstance().getApiUrl(),
                new UpgradeResponseHandler(this), new UpgradeErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    void reload() {
        loadData();
    }

    /** The amount of the chosen option. */
    int selectedPrice() {
        switch (selectedPlan) {
            case 1:
                try {
                    return Integer.parseInt(catPrice);
                } catch (NumberFormatException e) {
                    return 0;
                }
            case 2:
                return featuredPrice;
            case 3:
                return ladderPrice;
            case 4:
                return ladderPrice + featuredPrice;
        }
        return 0;
    }

    /** The store product of the chosen option, or null: ladder and featuring together have none. */
    String selectedSku() {
        switch (selectedPlan) {
            case 1:
                return skuTenPremade;
            case 2:
                return skuCustom;
            case 3:
                return skuFiftyPremade;
        }
        return null;
    }

    void updateTotalPrice() {
        payableText.setText(selectedPrice() + " " + session.getCurrency());
    }

    void onPlanChanged() {
        updateTotalPrice();
    }

    boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Connects to the store's billing; the setup listener then looks for pending purchases. */
    void initBazaarBilling() {
        skuTenPremade = session.getSkuCategories();
        skuCustom = session.getSkuFeatured();
        skuFiftyPremade = session.getSkuLadder();
        showLoading();
        billingHelper = new BillingHelper(this, session.getBazaarRsa());
        billingHelper.startSetup(new UpgradeSetupListener(this));
    }

    /** A store purchase is this user's only when it carries the user's token. */
    boolean isValidPurchase(Purchase purchase) {
        return token.length() > 0 && token.equals(purchase.getDeveloperPayload());
    }

    void updateUi() {
        hideLoading();
    }

    /** Starts the store purchase of the chosen option. */
    void buyInStore() {
        billingHelper.launchPurchaseFlow(this, selectedSku(), PURCHASE_REQUEST, new UpgradePurchaseListener(this), token);
    }

    /** A consumed store purchase: the server applies it to the ad. */
    void applyPurchase(String premium, String featured, String ladder) {
        verifyPayment(premium, featured, ladder);
    }

    void verifyPayment(String premium, String featured, String ladder) {
        showLoading();
        com.android.volley.Request<String> request = new UpgradePostRequest(this, 1, General.getInstance().getApiUrl(),
                new PaymentResponseHandler(this, premium, featured, ladder), new VerifyPaymentErrorListener(this, premium, featured, ladder),
                premium, featured, ladder);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    void upgrade(String postId, String selectedCat, String isLadder, String isFeatured, String coupon) {
        payForPremium(postId, selectedCat, isLadder, isFeatured, coupon);
    }

    /** Asks the server for the web payment page of the chosen option. */
    void payForPremium(String postId, String selectedCat, String isLadder, String isFeatured, String coupon) {
        showLoading();
        com.android.volley.Request<String> request = new PremiumPaymentRequest(this, 1, General.getInstance().getApiUrl(),
                new PremiumPaymentResponseListener(this), new PremiumPaymentErrorListener(this, postId, selectedCat, isLadder, isFeatured, coupon),
                postId, selectedCat, isLadder, isFeatured, coupon);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** Checks a coupon of the coupon dialog; the reply shows the discounted amount in it. */
    void checkCoupon(String coupon, android.widget.ProgressBar progressBar, android.widget.EditText input, Dialog dialog) {
        progressBar.setVisibility(android.view.View.VISIBLE);
        com.android.volley.Request<String> request = new UpgradeCouponRequest(this, 1, General.getInstance().getApiUrl(),
                new UpgradeCouponListener(this, progressBar, input, dialog), new UpgradeCouponErrorListener(this, progressBar), coupon);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    void showPaymentSuccess(String message) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_normal);
        ((TextView) dialog.findViewById(R.id.title_tv)).setText(message);
        ((TextView) dialog.findViewById(R.id.desc_tv)).setText(title);
        dialog.findViewById(R.id.yes).setOnClickListener(new UpgradeDialogListener(this, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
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

    /**
     * Reply to the web payment request: opens the payment page; a refused request offers to load
     * the options again.
     */
    static class PremiumPaymentResponseListener implements com.android.volley.Response.Listener<String> {
        final UpgradeActivity owner;

        PremiumPaymentResponseListener(UpgradeActivity owner) {
            this.owner = owner;
        }

        @Override
        public void onResponse(String response) {
            owner.hideLoading();
            try {
                JSONObject reply = new JSONObject(response);
                if (reply.get("status").toString().equalsIgnoreCase("true")) {
                    owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reply.get("url").toString())));
                } else {
                    Toast.makeText(owner, reply.optString("msg", owner.getString(R.string.connection_problem)), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                owner.showRetry(new PremiumPaymentReloadRunnable(this));
            }
        }
    }
}
