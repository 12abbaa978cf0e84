/*
 * Passes a tap on the login screen's lost-password link to the activity, which requests the page
 * to open.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

/**
 * Lost-password link of the login screen.
 */
class LostPasswordClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LostPasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.lostPassword();
    }
}
