/*
 * Click listener that calls login on the LoginActivity only when validateInputs returns true;
 * otherwise the click has no effect here.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.validateInputs()) {
            this.activity.login();
        }
    }
}
