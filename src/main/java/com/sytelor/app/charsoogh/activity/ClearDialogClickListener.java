/*
 * Dialog button handler that clears the activity's updateDialog reference and then resumes startup
 * with continueStartup. It reaches the activity through the SettingsResponseListener it was built
 * with.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.DialogInterface;

class ClearDialogClickListener implements DialogInterface.OnClickListener {
    final SettingsResponseListener holder;

    ClearDialogClickListener(SettingsResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.activity.updateDialog = null;
        holder.activity.continueStartup();
    }
}
