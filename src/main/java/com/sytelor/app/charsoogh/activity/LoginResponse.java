/*
 * Handles the login reply. A true state moves on to SMS verification with the normalized phone
 * number and the server's exist flag, then finishes the login screen.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.widget.Toast;

import com.sytelor.app.charsoogh.utils.NumberFormatter;

import org.json.JSONObject;

class LoginResponse implements com.android.volley.Response.Listener<String> {
    final LoginActivity activity;

    LoginResponse(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.get("state").toString().equalsIgnoreCase("true")) {
                Intent i = new Intent(activity, ActivityVerifySms.class);
                // Taken from the phone field's current text and normalized before being passed to
                // verification.
                i.putExtra("number", NumberFormatter.normalize(activity.phoneEditText.getText().toString()));
                i.putExtra("exist", jsonObject.get("exist").toString());
                activity.startActivity(i);
                activity.finish();
            } else {
                // Shows the server's msg on failure. Bad JSON or a missing msg offers a retry, as a
                // failed request does.
                Toast.makeText(activity, "" + jsonObject.get("msg").toString(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // The exception is wrapped as a ParseError so the registration SMS error path handles
            // it.
            new RegisterSmsErrorListener(activity).onErrorResponse(new com.android.volley.ParseError(e));
        }
    }
}
