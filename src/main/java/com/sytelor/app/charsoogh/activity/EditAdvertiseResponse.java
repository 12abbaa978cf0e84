/*
 * Receives the server reply to an ad edit request. It hides the loading view and then parses the
 * reply as JSON. A true state shows a success dialog whose OK button, through
 * AdSubmittedOkListener, finishes the edit screen with RESULT_OK. Any other outcome leaves the
 * edit screen open with a toast.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

class EditAdvertiseResponse implements com.android.volley.Response.Listener<String> {
    final ActivityEditAdvertise activity;

    EditAdvertiseResponse(ActivityEditAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Hidden first, so the loading view clears whichever branch runs, including the
        // parse-error catch.
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only a "true" state, in any case, opens the success dialog; anything else, or a reply
            // that cannot be read, shows the failure toast.
            if (jsonObject.get("state").toString().equalsIgnoreCase("true")) {
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_normal);
                TextView title = (TextView) dialog.findViewById(R.id.title_tv);
                title.setText(activity.getString(R.string.submitted_successfully));
                // The session colour is used without a leading #, so one is added before parsing.
                title.setTextColor(Color.parseColor("#" + activity.session.getPrimaryColor()));
                TextView desc = (TextView) dialog.findViewById(R.id.desc_tv);
                desc.setText(activity.getString(R.string.your_adv_successfully_submitted));
                dialog.findViewById(R.id.yes).setOnClickListener(new AdSubmittedOkListener(this, dialog));
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));
                // Not cancelable, so the dialog can only be left through the OK button, which also
                // finishes the activity.
                dialog.setCancelable(false);
                dialog.show();
            } else
                Toast.makeText(activity, activity.getString(R.string.failed_to_submit), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.failed_to_submit), Toast.LENGTH_SHORT).show();
        }
    }
}
