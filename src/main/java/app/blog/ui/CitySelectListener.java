/*
 * On click, parses the cities JSON cached in AppSettings and passes it to the fragment's
 * showCityDialog with true and the "select_city" tag. If the string is not a valid JSON array, no
 * dialog is shown.
 */
package app.blog.ui;

import android.view.View;

import com.sytelor.app.charsoogh.utils.AppSettings;

import org.json.JSONArray;

class CitySelectListener implements View.OnClickListener {
    final ProfileFragment fragment;
    final AppSettings settings;

    CitySelectListener(ProfileFragment fragment, AppSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        String city = settings.getCitiesJson();
        try {
            fragment.showCityDialog(new JSONArray(city), true, "select_city");
        } catch (Exception e) {
        }
    }
}
