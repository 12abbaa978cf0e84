package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ir.turboo.app.android.R;

/**
 * Pay button of the upgrade screen. With the store's billing connected, an option the store sells
 * is bought there; otherwise a dialog takes an optional coupon and sends the web payment.
 */
class UpgradeClickListener implements View.OnClickListener {
    final UpgradeActivity activity;

    UpgradeClickListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedPlan == 0) {
            Toast.makeText(activity, activity.getString(R.string.select_an_option), Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.billingHelper != null && activity.selectedSku() != null) {
            activity.buyInStore();
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_purchase);
        ((TextView) dialog.findViewById(R.id.desc_tv)).setText(activity.title);
        ((TextView) dialog.findViewById(R.id.final_price)).setText(activity.selectedPrice() + " " + activity.session.getCurrency());
        EditText couponInput = dialog.findViewById(R.id.coupon_et);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        dialog.findViewById(R.id.coupon_btn).setOnClickListener(new UpgradeCouponClickListener(this, couponInput, progressBar, dialog));
        dialog.findViewById(R.id.yes).setOnClickListener(new UpgradeConfirmClickListener(this, couponInput, dialog));
        // The dialog closes with back or a touch outside it.
        dialog.findViewById(R.id.card_cancel).setVisibility(View.GONE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
