/*
 * Passes the typed coupon to the activity's checkCoupon together with the dialog's progress bar,
 * text field and dialog, then hides the soft keyboard. An empty field does nothing.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

/**
 * Check button of the coupon dialog.
 */
class UpgradeCouponClickListener implements View.OnClickListener {

    final UpgradeClickListener owner;
    final EditText editText;
    final ProgressBar progressBar;
    final Dialog dialog;
    UpgradeCouponClickListener(UpgradeClickListener owner, EditText editText, ProgressBar progressBar, Dialog dialog) {
        this.owner = owner;
        this.editText = editText;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (editText.getText().toString().length() > 0) {
            owner.activity.checkCoupon(editText.getText().toString(), progressBar, editText, dialog);
            // The keyboard is closed through the clicked view's window token, and only after a
            // coupon was actually submitted.
            InputMethodManager inputMethod = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethod.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
