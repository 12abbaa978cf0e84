package app.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.sytelor.app.charsoogh.utils.General;

/**
 * The purchase dialog's yes button: buys the plan planId with the coupon typed in the dialog.
 */
class PurchaseConfirmListener implements View.OnClickListener {
    final PlanAdapter owner;
    final EditText input;
    final String planId;
    final ProgressBar progressBar;
    final Dialog dialog;

    PurchaseConfirmListener(PlanAdapter owner, EditText input, String planId, ProgressBar progressBar, Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.planId = planId;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String coupon;
        // Whitespace-only input sends an empty coupon, so the purchase is still sent. Otherwise the
        // untrimmed text is normalized before it is sent.
        if (input.getText().toString().trim().length() > 0) {
            coupon = General.getInstance().normalize(input.getText().toString());
        } else {
            coupon = "";
        }
        PlanAdapter.sendPurchase(owner, planId, coupon, progressBar, dialog);
        ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
