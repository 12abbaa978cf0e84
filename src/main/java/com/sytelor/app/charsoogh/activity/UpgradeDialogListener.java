/*
 * Closes the dialog, then finishes UpgradeActivity with RESULT_OK, so a screen that started it for
 * a result receives an OK code.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

class UpgradeDialogListener implements View.OnClickListener {
    final Dialog dialog;
    final UpgradeActivity activity;

    UpgradeDialogListener(UpgradeActivity upgradeActivity, Dialog dialog) {
        activity = upgradeActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
