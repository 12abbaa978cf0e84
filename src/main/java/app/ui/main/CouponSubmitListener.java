/*
 * Sends the coupon typed in the dialog to PlanAdapter.submitCoupon, along with the progress bar,
 * input, plan price and dialog, then hides the soft keyboard.
 */
package app.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

class CouponSubmitListener implements View.OnClickListener {
    final PlanAdapter owner;
    final EditText input;
    final ProgressBar progressBar;
    final String price;
    final Dialog dialog;

    CouponSubmitListener(PlanAdapter owner, EditText input, ProgressBar progressBar, String price, Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.progressBar = progressBar;
        this.price = price;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // An empty field does nothing, and the keyboard stays open; whitespace-only text counts as
        // non-empty and is sent untrimmed.
        if (input.getText().toString().length() > 0) {
            owner.submitCoupon(input.getText().toString(), progressBar, input, price, dialog);
            ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
