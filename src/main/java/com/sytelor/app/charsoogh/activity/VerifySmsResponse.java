/*
 * Handles the reply to the SMS code check. A true state saves the phone number and the returned
 * user id in the session, opens the main screen and finishes verification. A refusal shows a
 * registration-failed toast, with the server's msg appended when present.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

class VerifySmsResponse implements com.android.volley.Response.Listener<String> {
    final ActivityVerifySms activity;
    final String phone;

    VerifySmsResponse(ActivityVerifySms activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.get("state").toString().equalsIgnoreCase("true")) {
                // The id is read first, so a reply without one stores nothing.
                String userId = jsonObject.get("userId").toString();
                activity.session.setPhoneNumber(phone);
                activity.session.setUserId(userId);
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            } else {
                String msg = activity.getString(R.string.registeration_failed);
                // isNull is true both for a missing key and for JSON null, so either case gives
                // the plain message.
                if (!jsonObject.isNull("msg")) {
                    msg += " : \n" + jsonObject.get("msg").toString();
                }
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Covers unreadable JSON and a true reply without userId alike, both with the plain
            // failure toast.
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.registeration_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
