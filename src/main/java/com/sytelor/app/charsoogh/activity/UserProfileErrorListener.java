package com.sytelor.app.charsoogh.activity;

class UserProfileErrorListener implements c.c.c.r.a_2 {

    final UserProfileActivity activity;

    UserProfileErrorListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w error) {
        activity.showRetry(new LoadRetryRunnable(this));
    }
}
