package com.sytelor.app.charsoogh.adapter;

import android.view.View;

/** Removes a picture from the ad form's image strip. */
class RemoveImageClickListener implements View.OnClickListener {
    final ImagesAdapter owner;
    final int position;

    RemoveImageClickListener(ImagesAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.removeImage(position);
    }
}
