/*
 * Builds and shows a dialog for choosing where a profile photo comes from. The camera card and the
 * gallery card each get their own handler, and the yes button gets a close handler. Every handler
 * is given this listener and the dialog.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.cardview.widget.CardView;

import ir.turboo.app.android.R;

class ProfilePhotoClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    ProfilePhotoClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.select_from_gallery_camera);
        CardView cameraCard = (CardView) dialog.findViewById(R.id.camera_card);
        CardView galleryCard = (CardView) dialog.findViewById(R.id.gallery_card);
        dialog.findViewById(R.id.yes).setOnClickListener(new ProfilePhotoDialogCloseListener(this, dialog));
        cameraCard.setOnClickListener(new ProfilePhotoCameraClickListener(this, dialog));
        galleryCard.setOnClickListener(new ProfilePhotoGalleryClickListener(this, dialog));
        // Making the window background transparent means the dialog window draws no background of
        // its own behind the layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
