/*
 * On any failure of the lost-password request, hides the loading view and shows the generic
 * connection-problem message through the login activity.
 */
package com.sytelor.app.charsoogh.activity;

import ir.turboo.app.android.R;

class LostPasswordErrorListener implements com.android.volley.Response.ErrorListener {
    final LoginActivity activity;

    LostPasswordErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError requestError) {
        activity.hideLoading();
        activity.showError(activity.getString(R.string.connection_problem));
    }
}
