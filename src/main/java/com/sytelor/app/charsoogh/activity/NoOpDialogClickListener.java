package com.sytelor.app.charsoogh.activity;

import android.content.DialogInterface;

/**
 * Dialog button listener that does nothing, so the click only dismisses the dialog.
 */
class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final GalleryPickClickListener2 owner;

    NoOpDialogClickListener(GalleryPickClickListener2 galleryPickClickListener2) {
        this.owner = galleryPickClickListener2;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
