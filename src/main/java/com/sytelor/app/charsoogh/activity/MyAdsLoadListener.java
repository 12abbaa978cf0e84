package com.sytelor.app.charsoogh.activity;

import android.view.View;

import com.sytelor.app.charsoogh.utils.AppSettings;

import org.json.JSONArray;

/**
 * Shows the stored city list, to choose the city whose ads are mine to list.
 */
class MyAdsLoadListener implements View.OnClickListener {
    final MyAdsActivity activity;

    MyAdsLoadListener(MyAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Replaces the activity's settings instance before reading the cache.
            activity.settings = new AppSettings(activity);
            String cachedResponse = activity.settings.getCitiesJson();
            // Any failure, such as a missing or malformed cache, is swallowed, and nothing is
            // shown.
            activity.showAds(new JSONArray(cachedResponse), false, "myads");
        } catch (Exception e) {
        }
    }
}
