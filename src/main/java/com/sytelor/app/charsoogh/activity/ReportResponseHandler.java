/*
 * Handles the server's answer to a report on a single advertise, keeping the report text so that a
 * retry can send it again. A true status shows a report-added message and closes the advertise
 * screen; a false status or an unreadable reply offers a retry that resends the same text.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONObject;

class ReportResponseHandler implements com.android.volley.Response.Listener<String> {
    final ActivitySingleAdvertise activity;
    final String reportText;

    ReportResponseHandler(ActivitySingleAdvertise activity, String reportText) {
        this.activity = activity;
        this.reportText = reportText;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject mainObject = new JSONObject(response);

            if (mainObject.get("status").toString()
                    .equalsIgnoreCase("true")) {
                Toast.makeText(activity, activity.getString(R.string.your_report_added_successfully), Toast
                        .LENGTH_LONG).show();
                activity.finish();
            } else {
                activity.showRetry(new ReportResubmitRunnable(this));
            }
        } catch (Exception e) {
            activity.showRetry(new ReportRetryRunnable(this));
        }
    }
}
