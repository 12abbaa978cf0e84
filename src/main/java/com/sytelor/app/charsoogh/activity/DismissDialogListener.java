package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final ProfilePhotoClickListener owner;
    final Dialog dialog;

    DismissDialogListener(ProfilePhotoClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Closes the dialog without calling confirm on the owner's activity.
        dialog.dismiss();
    }

}
