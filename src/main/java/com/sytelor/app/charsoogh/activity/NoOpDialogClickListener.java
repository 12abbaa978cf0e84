/*
 * Dialog click listener whose onClick does nothing; it holds the ProfilePhotoGalleryClickListener
 * passed to its constructor.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final ProfilePhotoGalleryClickListener owner;

    NoOpDialogClickListener(ProfilePhotoGalleryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
