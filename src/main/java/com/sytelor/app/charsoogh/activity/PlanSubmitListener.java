/*
 * Handles the server's reply to a plan submission. After hiding progress it reads status from the
 * JSON object: "true" (any case) shows the plan-success message, and any other value shows a short
 * toast with msg, or empty text when msg is absent or null. A body that isn't a JSON object or
 * lacks status offers a retry that resubmits the same planId through PlanSubmitRetryTask.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONObject;

class PlanSubmitListener implements com.android.volley.Response.Listener<String> {

    final PlansActivity activity;
    final String planId;

    PlanSubmitListener(PlansActivity activity, String planId) {
        this.activity = activity;
        this.planId = planId;
    }

    @Override
    public void onResponse(String response) {
        this.activity.hideProgress();
        try {
            JSONObject json = new JSONObject(response);
            String status = json.get("status").toString();
            String place = "";
            if (status.equalsIgnoreCase("true")) {
                this.activity.showSuccess(this.activity.getString(R.string.your_plan_successfully_done));
            } else {
                if (!json.isNull("msg")) {
                    place = json.get("msg").toString();
                }
                Toast.makeText(this.activity, "" + place, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            this.activity.showRetry(new PlanSubmitRetryTask(this));
        }
    }

}
