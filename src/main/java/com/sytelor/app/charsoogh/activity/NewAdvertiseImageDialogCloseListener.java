/*
 * Click handler that keeps an image-picker listener and the dialog it opened; unlike the camera
 * card's listener, it runs no confirm action before dismissing.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog without touching the owner.
 */
class NewAdvertiseImageDialogCloseListener implements View.OnClickListener {
    final AddImageClickListener owner;
    final Dialog dialog;

    NewAdvertiseImageDialogCloseListener(AddImageClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
