package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.turboo.app.android.R;

/**
 * Gallery card of the ad forms' camera/gallery dialog: opens an image chooser whose pick comes back
 * with the gallery request code, then closes the dialog.
 */
class GalleryChooserClickListener implements View.OnClickListener {
    final BaseScreenActivity activity;
    final Dialog dialog;

    GalleryChooserClickListener(ImageSourceClickListener owner, Dialog dialog) {
        this.activity = owner.activity;
        this.dialog = dialog;
    }

    GalleryChooserClickListener(AddImageClickListener owner, Dialog dialog) {
        this.activity = owner.activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.select_image_frommm__)),
                    BaseScreenActivity.GALLERY_REQUEST);
        } catch (Exception e) {
            Toast.makeText(activity, activity.getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
