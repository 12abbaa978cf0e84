package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ir.turboo.app.android.R;

/**
 * Add-image button of the new-ad form: below the image limit it offers camera or gallery.
 */
class AddImageClickListener implements View.OnClickListener {
    final ActivityNewAdvertise activity;

    AddImageClickListener(ActivityNewAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The same limit as the edit form: the configured count plus one, 6 when it is not a number.
        int maxImages = 1 + 5;
        try {
            maxImages = 1 + Integer.parseInt(activity.session.getMaxImages());
        } catch (Exception ignored) {
        }
        if (activity.imagesRecycler.getAdapter().getItemCount() < maxImages) {
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.select_from_gallery_camera);
            CardView cameraCard = dialog.findViewById(R.id.camera_card);
            CardView galleryCard = dialog.findViewById(R.id.gallery_card);
            dialog.findViewById(R.id.yes).setOnClickListener(new NewAdvertiseImageDialogCloseListener(this, dialog));
            cameraCard.setOnClickListener(new NewAdvertiseCameraClickListener(this, dialog));
            galleryCard.setOnClickListener(new GalleryChooserClickListener(this, dialog));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } else
            Toast.makeText(activity, activity.getString(R.string.maximum_images_sets), Toast.LENGTH_SHORT).show();
    }
}
