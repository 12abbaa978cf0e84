/*
 * Handles the OK button of the dialog shown after a new ad is posted. It closes the dialog. When
 * the session's upgrade flag is on, it opens the upgrade screen for the posted ad. It always
 * finishes the posting screen afterwards.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

class AdSubmittedDialogListener implements View.OnClickListener {
    final NewAdvertiseResponse host;
    final Dialog dialog;
    final JSONObject response;

    AdSubmittedDialogListener(NewAdvertiseResponse host, Dialog dialog, JSONObject response) {
        this.host = host;
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (host.activity.session.getAdUpgradeStatus().equalsIgnoreCase("on")) {
            // A missing postId or a failed start is swallowed here, so the posting screen still
            // finishes below.
            try {
                Intent intent = new Intent(host.activity, UpgradeActivity.class);
                intent.putExtra("postId", response.get("postId").toString());
                host.activity.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
        host.activity.finish();
    }
}
