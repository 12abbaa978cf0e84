/*
 * Dialog button handler that runs the owning activity's confirm step and then closes the dialog it
 * is attached to.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class ProfilePhotoCameraClickListener implements View.OnClickListener {

    final ProfilePhotoClickListener owner;
    final Dialog dialog;

    ProfilePhotoCameraClickListener(ProfilePhotoClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.confirm();
        dialog.dismiss();
    }

}
