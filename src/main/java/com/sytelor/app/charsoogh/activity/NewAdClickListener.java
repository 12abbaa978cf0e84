/*
 * Gates posting a new ad. A logged-out user goes to login, a logged-in user with no city gets a
 * toast and the city dialog, and everyone else opens the category picker.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONArray;

class NewAdClickListener implements View.OnClickListener {

    final MainActivity activity;

    NewAdClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.settings.isLoggedIn()) {

            // A city id of "-1" in settings means no city has been chosen yet.
            if (activity.settings.getCityId().equalsIgnoreCase("-1")) {
                Toast.makeText(activity, activity.getString(R.string.please_select_city_first), Toast.LENGTH_SHORT).show();
                try {
                    // The dialog is built from cached cities JSON; if reading or parsing fails,
                    // the exception is swallowed and only the toast appears.
                    String str = activity.settings.getCitiesJson();
                    activity.showCityDialog(new JSONArray(str), false, "newad");
                } catch (Exception e) {
                }
            } else {
                activity.startActivity(new Intent(activity, ActvitySelectCategory.class));
            }

        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }

    }

}
