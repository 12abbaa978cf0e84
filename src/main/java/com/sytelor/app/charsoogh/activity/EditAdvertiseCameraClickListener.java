package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Camera card of the edit form's camera/gallery dialog: opens the camera, then closes the dialog.
 */
class EditAdvertiseCameraClickListener implements View.OnClickListener {
    final ImageSourceClickListener owner;
    final Dialog dialog;

    EditAdvertiseCameraClickListener(ImageSourceClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.onConfirmed();
        dialog.dismiss();
    }
}
