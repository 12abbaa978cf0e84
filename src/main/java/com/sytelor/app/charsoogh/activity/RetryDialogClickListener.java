package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Button of the retry dialog: closes the dialog, then runs the retry.
 */
class RetryDialogClickListener implements View.OnClickListener {
    final Dialog dialog;
    final Runnable retry;

    RetryDialogClickListener(Dialog dialog, Runnable retry) {
        this.dialog = dialog;
        this.retry = retry;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        retry.run();
    }
}
