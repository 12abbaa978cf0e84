/*
 * When an advertise fails to load, hides the panels and then shows the error panel with a retry
 * that runs ReloadSingleAdvertiseTask, which reloads the same postId.
 */
package com.sytelor.app.charsoogh.activity;

class SingleAdvertiseLoadErrorListener implements com.android.volley.Response.ErrorListener {
    final String postId;
    final ActivitySingleAdvertise activity;

    SingleAdvertiseLoadErrorListener(ActivitySingleAdvertise singleAdvertiseActivity, String postId) {
        activity = singleAdvertiseActivity;
        this.postId = postId;
    }

    // Called when the request fails.
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.hideError();
        activity.showError(new ReloadSingleAdvertiseTask(this));
    }
}
