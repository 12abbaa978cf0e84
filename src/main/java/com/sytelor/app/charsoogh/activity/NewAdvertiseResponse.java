/*
 * Handles the reply to a new ad submission. A true state shows a non-cancelable success dialog,
 * whose OK listener receives the parsed reply so it can find the postId. For premium ads, a true
 * state opens the upgrade screen directly instead. Any other state, or unreadable JSON, leaves the
 * form open with a failure toast.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONException;
import org.json.JSONObject;

class NewAdvertiseResponse implements com.android.volley.Response.Listener<String> {
    final ActivityNewAdvertise activity;

    NewAdvertiseResponse(ActivityNewAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Cleared before parsing, so a bad reply does not leave the loading view up.
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.get("state").toString().equalsIgnoreCase("true")) {
                // In a paid (premium) category, the success dialog is skipped and the upgrade screen opens
                // with is_new. A missing postId lands in the JSONException catch.
                if (!activity.isPremium) {
                    final Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.dialog_normal);
                    TextView title = dialog.findViewById(R.id.title_tv);
                    title.setText(activity.getString(R.string.submitted_successfullyy_));
                    title.setTextColor(Color.parseColor("#" + activity.session.getPrimaryColor()));
                    TextView desc = dialog.findViewById(R.id.desc_tv);
                    desc.setText(activity.getString(R.string.your_ad_submitted_successfullyyy));
                    // The whole parsed reply is handed on. AdSubmittedDialogListener reads postId
                    // only when the upgrade flag is on, so on this path a missing postId does not
                    // fail here.
                    dialog.findViewById(R.id.yes).setOnClickListener(new AdSubmittedDialogListener(this, dialog, jsonObject));
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                            Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    Intent intent = new Intent(activity, UpgradeActivity.class);
                    intent.putExtra("postId", jsonObject.get("postId").toString());
                    intent.putExtra("is_new", true);
                    activity.startActivity(intent);
                    // Finishing removes the form from the back stack, so leaving the upgrade
                    // screen does not return to it.
                    activity.finish();
                }
            } else
                Toast.makeText(activity, activity.getString(R.string.submit_failed__), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.submit_failed__), Toast.LENGTH_SHORT).show();
        }
    }
}
