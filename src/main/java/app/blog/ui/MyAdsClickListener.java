/*
 * Controls access to the my-ads screen. A user who is not logged in goes to LoginActivity. A
 * logged-in user without a city gets a toast and the city dialog tagged "myads". Only a logged-in
 * user with a chosen city reaches MyAdsActivity.
 */
package app.blog.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sytelor.app.charsoogh.activity.LoginActivity;
import com.sytelor.app.charsoogh.activity.MyAdsActivity;
import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

import org.json.JSONArray;

class MyAdsClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    MyAdsClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The shared AppSettings instance is read at click time, so login or city changes made
        // after the listener was built are taken into account.
        AppSettings settings = AppSettings.getInstance(fragment.getActivity());
        if (settings.isLoggedIn()) {
            // "-1" means no city has been chosen yet
            if (settings.getCityId().equalsIgnoreCase("-1")) {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.please_select_city_first), Toast.LENGTH_SHORT).show();
                try {
                    fragment.showCityDialog(new JSONArray(settings.getCitiesJson()), false, "myads");
                } catch (Exception e) {
                }
            } else {
                fragment.startActivity(new Intent(fragment.getActivity(), MyAdsActivity.class));
            }
        } else {
            fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
        }
    }
}
