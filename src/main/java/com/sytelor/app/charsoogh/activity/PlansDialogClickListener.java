/*
 * Dismisses the dialog first, then opens the plans screen from the owner's ad activity.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class PlansDialogClickListener implements View.OnClickListener {
    final AdLimitDialogListener owner;
    final Dialog dialog;

    PlansDialogClickListener(AdLimitDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.advertise.startActivity(new Intent(owner.advertise, PlansActivity.class));
    }
}
