package com.sytelor.app.charsoogh.activity;

/**
 * Any category request error offers a retry that reloads the screen data.
 */
class CategoryErrorCallback implements c.c.c.r.a_2 {
    final ActvitySelectCategory activity;

    CategoryErrorCallback(ActvitySelectCategory actvitySelectCategory) {
        activity = actvitySelectCategory;
    }

    @Override
    public void a(c.c.c.w error) {
        activity.showRetry(new CategoryErrorRetryRunnable(this));
    }
}
