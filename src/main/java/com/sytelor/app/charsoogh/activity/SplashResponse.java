/*
 * Stores the raw index reply in settings, opens the main screen and finishes the splash. When the
 * activity's ready flag is false, the reply is dropped.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;

class SplashResponse implements com.android.volley.Response.Listener<String> {
    final SplashActivity activity;

    SplashResponse(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (activity.ready) {
            activity.settings.setIndexData(response);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
