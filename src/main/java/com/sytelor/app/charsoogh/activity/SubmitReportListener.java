/*
 * Checks the report text in the report dialog and sends it through the advertise activity.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import ir.turboo.app.android.R;

class SubmitReportListener implements View.OnClickListener {
    final ActivitySingleAdvertise activity;
    final EditText text;
    final Dialog dialog;

    SubmitReportListener(ActivitySingleAdvertise activity, EditText text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only text longer than five characters is sent, so "spam" is refused with a too-short
        // message and the dialog stays open, while "broken" closes the dialog and goes to
        // sendReport.
        if (text.getText().toString().length() > 5) {
            dialog.dismiss();
            activity.sendReport(text.getText().toString());
        } else {
            Toast.makeText(activity, activity.getString(R.string.entered_text_is_too_short), Toast.LENGTH_SHORT).show();
        }
    }
}
