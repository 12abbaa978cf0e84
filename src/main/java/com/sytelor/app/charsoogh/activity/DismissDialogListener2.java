package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that only dismisses the dialog. The activity reference is stored but nothing else
 * happens on click.
 */
class DismissDialogListener2 implements View.OnClickListener {
    final ActivitySingleAdvertise activity;
    final Dialog dialog;

    DismissDialogListener2(ActivitySingleAdvertise activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
