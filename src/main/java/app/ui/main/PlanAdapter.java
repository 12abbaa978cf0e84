/*
 * A RecyclerView adapter that lists plans and drives their purchase. Each buy button gets a
 * PlanPurchaseListener. startPurchase builds the purchase dialog and wires its coupon, yes and
 * cancel buttons to their listeners. Those listeners call back into submitCoupon and sendPurchase.
 * Both methods show the dialog's progress bar and queue an uncached POST to General's API URL. The
 * reply handlers receive that bar and the dialog, and CouponErrorListener handles errors for both
 * requests.
 */
package app.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.PlanInfo;

import com.sytelor.app.charsoogh.utils.AppSettings;
import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import java.util.List;

/**
 * The membership plans, each with its buy button, and the purchase dialog where a coupon can be
 * checked before the purchase is sent.
 */
public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {
    final Context context;
    final List<? extends PlanInfo> plans;

    public PlanAdapter(Context context, List<? extends PlanInfo> plans) {
        this.context = context;
        this.plans = plans;
    }

    @Override
    public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlanViewHolder(LayoutInflater.from(context).inflate(R.layout.plan_row, parent, false));
    }

    @Override
    public void onBindViewHolder(PlanViewHolder holder, int position) {
        PlanInfo plan = plans.get(position);
        AppSettings settings = AppSettings.getInstance(context);
        holder.name.setText(plan.name);
        holder.description.setText(plan.description);
        // The price is followed by a space and the currency from settings. For example, a price
        // "500" with currency "X" shows "500 X".
        holder.price.setText(plan.price + " " + settings.getCurrency());
        holder.days.setText(plan.days);
        // The listener gets the shared settings, the plan and its list position, captured at bind
        // time.
        holder.buy.setOnClickListener(new PlanPurchaseListener(this, settings, plan, position));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    /**
     * Returns true when getPackageInfo finds the package. NameNotFoundException means it is not
     * installed.
     */
    static boolean isPackageInstalled(PlanAdapter owner, String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Purchase dialog of a plan: its description and price, a coupon that can be checked first,
     * and the button that sends the purchase.
     */
    static void startPurchase(PlanAdapter owner, String id, String description, String url, String type) {
        // If no plan has this id, the dialog shows a price of "0". The loop doesn't stop at a
        // match, so if ids repeat, the last matching plan's price wins.
        String price = "0";
        for (PlanInfo plan : owner.plans) {
            if (plan.getId().equals(id)) price = plan.price;
        }
        Dialog dialog = new Dialog(owner.context);
        dialog.setContentView(R.layout.dialog_purchase);
        ((TextView) dialog.findViewById(R.id.desc_tv)).setText(description);
        ((TextView) dialog.findViewById(R.id.final_price)).setText(price + " " + AppSettings.getInstance(owner.context).getCurrency());
        EditText couponInput = dialog.findViewById(R.id.coupon_et);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        // The coupon listener receives the base price as a string, so the coupon reply can be
        // shown against it.
        dialog.findViewById(R.id.coupon_btn).setOnClickListener(new CouponSubmitListener(owner, couponInput, progressBar, price, dialog));
        dialog.findViewById(R.id.yes).setOnClickListener(new PurchaseConfirmListener(owner, couponInput, id, progressBar, dialog));
        dialog.findViewById(R.id.card_cancel).setOnClickListener(new DialogDismissListener(owner, dialog));
        // A transparent window background, so only the layout's own shape shows, not the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /** Sends the purchase of plan planId with the coupon ("" for none). */
    static void sendPurchase(PlanAdapter owner, String planId, String coupon, ProgressBar progressBar, Dialog dialog) {
        // The bar is shown before the request is queued, and the reply and error listeners are
        // given the same bar.
        progressBar.setVisibility(View.VISIBLE);
        com.android.volley.Request<String> request = new PlanPurchaseRequest(owner, com.android.volley.Request.Method.POST, General.getInstance().getApiUrl(),
                new PurchaseResponseListener(owner, progressBar, dialog), new CouponErrorListener(owner, progressBar), planId, coupon);
        // Caching is off, so every purchase is sent to the server and no stored reply is reused.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** Checks a coupon; the reply shows the discounted price in the dialog. */
    void submitCoupon(String coupon, ProgressBar progressBar, EditText input, String price, Dialog dialog) {
        // The same flow as sendPurchase, but the reply goes to CouponResponseListener with the
        // base price and the input field.
        progressBar.setVisibility(View.VISIBLE);
        com.android.volley.Request<String> request = new CouponRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getApiUrl(),
                new CouponResponseListener(this, progressBar, dialog, price, input), new CouponErrorListener(this, progressBar), coupon);
        // Caching is off, so each coupon check asks the server again.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView description;
        public TextView price;
        public TextView days;
        public View buy;

        public PlanViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.title_tv);
            description = itemView.findViewById(R.id.desc_tv);
            price = itemView.findViewById(R.id.price_tv);
            days = itemView.findViewById(R.id.days_tv);
            buy = itemView.findViewById(R.id.buy_btn);
        }
    }
}
