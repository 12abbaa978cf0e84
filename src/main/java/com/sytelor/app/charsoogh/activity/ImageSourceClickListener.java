/*
 * Opens the camera-or-gallery picker on the ad edit screen when the image list is below its limit;
 * otherwise it shows a limit toast. The picker's close, camera and gallery buttons each get a
 * listener built from this object and the dialog.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ir.turboo.app.android.R;

class ImageSourceClickListener implements View.OnClickListener {
    final ActivityEditAdvertise activity;

    ImageSourceClickListener(ActivityEditAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Defaults to 5 images when the session limit is missing or not a number.
        int maxImages = 1 + 5;
        try {
            // The compared limit is one above the image setting: a limit of "5" gives 6, so the
            // picker opens while the list holds at most 5 items.
            maxImages = 1 + Integer.parseInt(activity.session.getMaxImages());
        } catch (Exception ignored) {
        }
        if (activity.imagesRecyclerView.getAdapter().getItemCount() < maxImages) {
            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.select_from_gallery_camera);
            CardView cameraCard = dialog.findViewById(R.id.camera_card);
            CardView galleryCard = dialog.findViewById(R.id.gallery_card);
            dialog.findViewById(R.id.yes).setOnClickListener(new EditAdvertiseImageDialogCloseListener(this, dialog));
            cameraCard.setOnClickListener(new EditAdvertiseCameraClickListener(this, dialog));
            galleryCard.setOnClickListener(new GalleryChooserClickListener(this, dialog));
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            dialog.show();
        } else
            Toast.makeText(activity, activity.getString(R.string.maximum_images_sets), Toast.LENGTH_SHORT).show();
    }
}
