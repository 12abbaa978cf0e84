package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import ir.turboo.app.android.R;

/**
 * A failed fields request: a notice; the other filters still work.
 */
class SortFieldsErrorListener implements com.android.volley.Response.ErrorListener {
    final SortActivity activity;

    SortFieldsErrorListener(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Toast.makeText(activity, activity.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
    }
}
