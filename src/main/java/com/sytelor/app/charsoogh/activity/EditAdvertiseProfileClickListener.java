/*
 * Opens ProfileActivity from the advertise edit screen for a result under request code 4, which
 * Android returns to the edit activity's result callback.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class EditAdvertiseProfileClickListener implements View.OnClickListener {
    final ActivityEditAdvertise advertise;

    EditAdvertiseProfileClickListener(ActivityEditAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(advertise, ProfileActivity.class);
        advertise.startActivityForResult(i, 4);
    }
}
