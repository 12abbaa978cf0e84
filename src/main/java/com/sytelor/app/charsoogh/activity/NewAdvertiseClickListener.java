/*
 * Gates the new-ad flow. Logged-out users go to login. Logged-in users with a city id of "-1" get
 * a notice and the city picker tagged "newad". Everyone else goes to category selection.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONArray;

class NewAdvertiseClickListener implements View.OnClickListener {
    final MainActivity activity;

    NewAdvertiseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.settings.isLoggedIn()) {
            // The check compares the stored city id to "-1" while ignoring case.
            if (activity.settings.getCityId().equalsIgnoreCase("-1")) {
                Toast.makeText(activity, activity.getString(R.string.please_select_city_first), Toast.LENGTH_SHORT).show();
                try {
                    String cities = activity.settings.getCities();
                    // Here false is passed as the picker's second argument. A stored list that
                    // fails to parse is silently ignored, leaving only the toast.
                    activity.showCityDialog(new JSONArray(cities), false, "newad");
                } catch (Exception ignored) {
                }
            } else {
                activity.startActivity(new Intent(activity, ActvitySelectCategory.class));
            }
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
