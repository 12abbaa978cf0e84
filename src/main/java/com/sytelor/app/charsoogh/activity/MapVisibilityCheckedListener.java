/*
 * Shows the profile's map selection row (selectMapLL) when the switch is checked and sets it to
 * GONE when unchecked. Both branches of the conditional look up the same view.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.CompoundButton;

import ir.turboo.app.android.R;

class MapVisibilityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ProfileActivity activity;

    MapVisibilityCheckedListener(ProfileActivity a) {
        activity = a;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        (isChecked ? activity.findViewById(R.id.selectMapLL) : activity.findViewById(R.id.selectMapLL)).setVisibility(isChecked ? View.VISIBLE : View.GONE);

    }
}
