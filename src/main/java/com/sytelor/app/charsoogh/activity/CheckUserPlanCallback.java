/*
 * Reads the server's answer about the user's plan and decides whether the user may post an ad,
 * showing a plan error message when not. A parse failure or a missing key shows the retry view
 * instead, which reissues the check through CheckUserPlanRetryRunnable.
 */
package com.sytelor.app.charsoogh.activity;

import ir.turboo.app.android.R;

import org.json.JSONObject;

class CheckUserPlanCallback implements com.android.volley.Response.Listener<String> {
    final ActvitySelectCategory activity;

    CheckUserPlanCallback(ActvitySelectCategory act) {
        activity = act;
    }


    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {

            JSONObject jsonObject = new JSONObject(response);
            // A status other than "true" means the user data could not be fetched.
            if (jsonObject.get("status").toString().equalsIgnoreCase("true")) {
                if (jsonObject.get("time").toString().equalsIgnoreCase("finish")) {
                    activity.showPlanError(activity.getString(R.string.plan_time_ended));
                } else {

                    String plan = jsonObject.get("user_plan").toString();
                    JSONObject jsonPlan = new JSONObject(plan);
                    if (jsonPlan.get("submit_ad_status").toString().equalsIgnoreCase("yes")) {

                        // The remaining count is either "unlimited" or a number. A non-number such
                        // as "abc" is treated like zero, so "0" and "abc" both show the
                        // amount-finished error.
                        String countStr = jsonObject.get("amount").toString();
                        try {
                            if (countStr.equalsIgnoreCase("unlimited") || Integer.parseInt(countStr) > 0) {
                                activity.hideLoading();
                            } else {
                                activity.showPlanError(activity.getString(R.string.ad_amount_finished));
                            }
                        } catch (Exception e) {
                            activity.showPlanError(activity.getString(R.string.ad_amount_finished));

                        }


                    } else {
                        activity.showPlanError(activity.getString(R.string.plan_cant_submit_ad));

                    }
                }
            } else {
                activity.showPlanError(activity.getString(R.string.failed_getting_user_data));
            }

            // Runs whenever the response parsed, whether or not a plan error was shown.
            activity.onUserPlanChecked();
        } catch (Exception e) {

            activity.showRetry(new CheckUserPlanRetryRunnable(this));
        }


    }
}
