/*
 * Handles the tap on the add-ad control. A logged-out user goes to the login screen, and a
 * logged-in user with no city chosen gets a toast and the city picker. Anyone else goes on to
 * category selection.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONArray;

class AddAdClickListener implements View.OnClickListener {
    final MainActivity activity;

    AddAdClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        Intent intent;

        if (activity.settings.isLoggedIn()) {
            // A stored city id of "-1" means no city has been chosen yet, so ad creation stops
            // here until one is picked.
            if (activity.settings.getCityId().equalsIgnoreCase("-1")) {
                Toast.makeText(activity, activity.getString(R.string.please_select_city_first), Toast.LENGTH_SHORT).show();
                // If the stored city list fails to parse as JSON, the exception is dropped, so the
                // user sees only the toast and no picker.
                try {
                    String arr = activity.settings.getCities();
                    JSONArray jsonArr = new JSONArray(arr);
                    activity.showCityDialog(jsonArr, false, "newad");
                } catch (Exception e) {
                }
                return;
            }
            intent = new Intent(activity, ActvitySelectCategory.class);
        } else {
            intent = new Intent(activity, LoginActivity.class);
        }
        activity.startActivity(intent);
    }
}
