/*
 * Handles the install choice of the dialog shown when no gallery app can pick a profile photo,
 * opening an app-store search for gallery apps. It reaches the activity through the owning gallery
 * listener's parent.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import ir.turboo.app.android.R;

/**
 * Install button of the no-gallery-app dialog: searches the app store for a gallery app.
 */
class InstallAppClickListener implements DialogInterface.OnClickListener {
    final ProfilePhotoGalleryClickListener owner;

    InstallAppClickListener(ProfilePhotoGalleryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            // The market: link needs a store app to handle it; if none can, startActivity throws
            // and the catch shows the no-app toast instead.
            owner.parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=gallery")));
        } catch (Exception e) {
            Toast.makeText(owner.parent.activity, owner.parent.activity.getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
        }
    }
}
