package com.sytelor.app.charsoogh.activity;

class PlansErrorListener implements c.c.c.r.a_2 {
    final PlansActivity activity;

    PlansErrorListener(PlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.c.w requestError) {
        // On a network failure, offers a retry that calls loadPlans again.
        activity.showRetryDialog(new PlansRetryRunnable(this));
    }
}
