/*
 * Close button for the profile photo dialog: it dismisses the dialog and does nothing else.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class ProfilePhotoDialogCloseListener implements View.OnClickListener {

    final ProfilePhotoClickListener owner;
    final Dialog dialog;

    ProfilePhotoDialogCloseListener(ProfilePhotoClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
