package core.listing.app.ads.fragment;

import android.view.View;

/**
 * The error panel's retry: loads the featured list again from page 1.
 */
class PremiumRetryClickListener implements View.OnClickListener {
    final PremiumFragment fragment;

    PremiumRetryClickListener(PremiumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadPage(1);
    }
}
