/*
 * Handles the reply to a resend-code request. A "state" of "true", in any letter case, shows the
 * new-code toast, and any other state shows the server's "msg" text.
 */
package com.sytelor.app.charsoogh.activity;

import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONObject;

class ResendCodeResponseListener implements com.android.volley.Response.Listener<String> {
    final ActivityVerifySms activity;

    ResendCodeResponseListener(ActivityVerifySms activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.get("state").toString().equalsIgnoreCase("true")) {
                Toast.makeText(activity, activity.getString(R.string.new_code_sent), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "" + jsonObject.get("msg").toString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Bad JSON or a missing key is passed on as a ParseError to VerifySmsErrorListener,
            // whose retry calls sendRequest rather than resending the code.
            new VerifySmsErrorListener(activity).onErrorResponse(new com.android.volley.ParseError(e));
        }
    }
}
