/*
 * Opens the district chooser with the id and title pairs that the form response collected for the
 * session's city.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import java.util.List;

class DistrictChildClickListener implements View.OnClickListener {
    final NewAdvertiseResponseHandler owner;
    final List items;

    DistrictChildClickListener(NewAdvertiseResponseHandler owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        owner.activity.showDistricts(items);
    }
}
