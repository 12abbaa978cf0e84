package com.sytelor.app.charsoogh.activity;

/**
 * Any error offers a retry that reloads the category fields.
 */
class EditAdvertiseErrorHandler implements c.c.c.r.a_2 {
    final ActivityEditAdvertise activity;

    EditAdvertiseErrorHandler(ActivityEditAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w error) {
        activity.showRetry(new FieldsRetryRunnable(this));
    }
}
