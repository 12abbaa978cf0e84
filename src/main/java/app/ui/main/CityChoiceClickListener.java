/*
 * Stores a tapped city's id and name in AppSettings and moves on. With no adType on the adapter,
 * it dismisses the dialog and asks SplashActivity to open the main screen. With an adType, it also
 * stores "newad" or "myads" when matched, then restarts SplashActivity in a cleared new task and
 * finishes the current screen.
 */
package app.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.SplashActivity;
import com.sytelor.app.charsoogh.utils.AppSettings;

/**
 * City selection from the CityChoiceAdapter dialog. It saves the chosen id and name.
 */
class CityChoiceClickListener implements View.OnClickListener {
    final CityChoiceAdapter owner;
    final String cityId;
    final String[] cityData;

    CityChoiceClickListener(CityChoiceAdapter owner, String cityId, String[] cityData) {
        this.owner = owner;
        this.cityId = cityId;
        this.cityData = cityData;
    }

    @Override
    public void onClick(View v) {
        // A null adType requires the context to be the SplashActivity itself, because of the cast
        // below.
        if (owner.adType == null) {
            AppSettings setting = new AppSettings(owner.context);
            setting.setCityId(cityId);
            setting.setCityName(cityData[1]);
            owner.dialog.dismiss();
            ((SplashActivity) owner.context).openMain();
        } else {
            AppSettings setting = new AppSettings(owner.context);
            // Any other adType stores no ad type but still saves the city and restarts.
            if (owner.adType.equalsIgnoreCase("newad")) setting.setAdType("newad");
            else if (owner.adType.equalsIgnoreCase("myads")) setting.setAdType("myads");
            setting.setCityId(cityId);
            setting.setCityName(cityData[1]);

            Intent i = new Intent(owner.context, SplashActivity.class);
            owner.dialog.dismiss();
            // The two flags clear the existing task, so SplashActivity starts fresh as the only
            // screen in it.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            owner.context.startActivity(i);
            ((Activity) owner.context).finish();
        }
    }
}
