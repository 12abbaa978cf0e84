/*
 * Closes the camera/gallery dialog of the edit form when its close button is tapped, without
 * opening the camera or a chooser.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the edit form's camera/gallery dialog.
 */
class EditAdvertiseImageDialogCloseListener implements View.OnClickListener {
    final ImageSourceClickListener owner;
    final Dialog dialog;

    EditAdvertiseImageDialogCloseListener(ImageSourceClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
