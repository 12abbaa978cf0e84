/*
 * OK button of the dialog shown after an ad edit succeeds. It closes the dialog and finishes the
 * edit screen with RESULT_OK for whoever started it for a result.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class AdSubmittedOkListener implements View.OnClickListener {
    final EditAdvertiseResponse host;
    final Dialog dialog;

    AdSubmittedOkListener(EditAdvertiseResponse host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        host.activity.setResult(Activity.RESULT_OK);
        host.activity.finish();
    }
}
