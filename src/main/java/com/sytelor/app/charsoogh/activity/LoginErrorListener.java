package com.sytelor.app.charsoogh.activity;

import ir.turboo.app.android.R;

/**
 * On a login network failure, hides loading and shows the connection error.
 */
class LoginErrorListener implements c.c.c.r.a_2 {
    final LoginActivity activity;

    LoginErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w requestError) {
        activity.hideLoading();
        activity.showError(activity.getString(R.string.connection_problem));
    }
}
