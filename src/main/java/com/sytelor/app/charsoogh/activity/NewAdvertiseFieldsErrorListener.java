package com.sytelor.app.charsoogh.activity;

/**
 * On a Volley error, shows a retry that reloads the new-advertise screen.
 */
class NewAdvertiseFieldsErrorListener implements com.android.volley.Response.ErrorListener {
    final ActivityNewAdvertise advertise;

    NewAdvertiseFieldsErrorListener(ActivityNewAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError volleyError) {
        advertise.showRetry(new NewAdvertiseRefreshRunnable(this));
    }
}
