package com.sytelor.app.charsoogh.activity;

/**
 * On a c.c.c.w error, shows a retry that reloads the profile screen.
 */
class ProfileResponseListener implements c.c.c.r.a_2 {
    final ProfileActivity activity;

    ProfileResponseListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w volleyError) {
        activity.showRetry(new ProfileReloadRunnable(this));
    }
}
