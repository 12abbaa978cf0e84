/*
 * On click, opens the sort screen's district dialog with the district list given at construction
 * and the currently chosen district id.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import java.util.List;

class SortListClickListener implements View.OnClickListener {
    final SortActivity activity;
    final List items;

    SortListClickListener(SortActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        activity.showDistrictDialog(items, activity.districtId);
    }
}
