/*
 * Handles a click by calling onConfirmed on the owner's activity, then dismissing the given
 * dialog; dismissal happens only after onConfirmed returns.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class NewAdvertiseCameraClickListener implements View.OnClickListener {

    final AddImageClickListener owner;
    final Dialog dialog;


    NewAdvertiseCameraClickListener(AddImageClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        owner.activity.onConfirmed();
        dialog.dismiss();
    }
}
