/*
 * Clears the chosen item on the edit-advertise screen: selectedId and selectedTitle become empty
 * strings, then updateSelection refreshes the screen from them.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class ClearFiltersListener implements View.OnClickListener {
    final ActivityEditAdvertise activity;

    ClearFiltersListener(ActivityEditAdvertise editAdvertiseActivity) {
        activity = editAdvertiseActivity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedId = "";
        activity.selectedTitle = "";
        activity.updateSelection();
    }
}
