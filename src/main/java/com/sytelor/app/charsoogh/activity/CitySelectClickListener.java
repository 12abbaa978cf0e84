/*
 * Shows the city picker tagged "select_city", built from the cities JSON stored in settings. If
 * the stored text is not valid JSON, or any step throws, the click does nothing.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import org.json.JSONArray;

class CitySelectClickListener implements View.OnClickListener {
    final MainActivity activity;

    CitySelectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            String cities = activity.settings.getCities();
            activity.showCityDialog(new JSONArray(cities), true, "select_city");
        } catch (Exception ignored) {
        }
    }
}
