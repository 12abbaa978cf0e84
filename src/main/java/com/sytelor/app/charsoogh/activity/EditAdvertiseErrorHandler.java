/*
 * Turns any failed fields request on the edit-advertise screen into a retry prompt whose action
 * loads the category fields again.
 */
package com.sytelor.app.charsoogh.activity;

class EditAdvertiseErrorHandler implements com.android.volley.Response.ErrorListener {
    final ActivityEditAdvertise activity;

    EditAdvertiseErrorHandler(ActivityEditAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new FieldsRetryRunnable(this));
    }
}
