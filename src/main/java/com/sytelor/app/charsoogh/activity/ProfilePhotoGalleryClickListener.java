/*
 * Handles the gallery choice of the profile photo dialog by asking the system for any app that can
 * supply an image. The picked image returns to the profile activity under
 * BaseScreenActivity.GALLERY_REQUEST. Both buttons of the fallback dialog receive this listener,
 * which gives them a path through parent to the activity.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import ir.turboo.app.android.R;

class ProfilePhotoGalleryClickListener implements View.OnClickListener {
    final android.app.Dialog dialog;
    final ProfilePhotoClickListener parent;

    ProfilePhotoGalleryClickListener(ProfilePhotoClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Opens a chooser for ACTION_GET_CONTENT images with request code 1. If starting it
        // throws, a dialog offers to install an app instead.
        try {
            Intent intch = new Intent();
            intch.setType("image/*");
            intch.setAction(Intent.ACTION_GET_CONTENT);
            // createChooser shows the app list even when a default handler is set, with the string
            // resource as its title.
            parent.activity.startActivityForResult(
                    Intent.createChooser(intch, parent.activity.getString(R.string.select_image_frommm__)), BaseScreenActivity.GALLERY_REQUEST);
        } catch (Exception e) {
            // The fallback dialog is built on the activity rather than the photo dialog, because
            // the photo dialog is dismissed right after this block.
            AlertDialog.Builder dialogo = new AlertDialog.Builder(parent.activity);
            dialogo.setTitle(parent.activity.getString(R.string.no_app_found));
            dialogo.setMessage(parent.activity.getString(R.string.no_app_found_text));
            dialogo.setPositiveButton(parent.activity.getString(R.string.install_app), new InstallAppClickListener(this));
            dialogo.setNegativeButton(parent.activity.getResources().getString(R.string.cancel_btn_2),
                    new NoOpDialogClickListener(this));
            dialogo.create().show();
        }
        // The source dialog is dismissed on both paths.
        dialog.dismiss();
    }
}
