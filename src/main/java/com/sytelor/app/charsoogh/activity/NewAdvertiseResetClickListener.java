/*
 * On click, empties selectedId and selectedTitle, then calls refreshSelection, which runs only
 * after both values are cleared.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class NewAdvertiseResetClickListener implements View.OnClickListener {
    final ActivityNewAdvertise advertise;

    NewAdvertiseResetClickListener(ActivityNewAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public void onClick(View v) {
        advertise.selectedId = "";
        advertise.selectedTitle = "";
        advertise.refreshSelection();
    }
}
