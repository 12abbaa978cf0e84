package core.listing.app.ads.fragment;

import android.util.Log;
import android.view.View;

/**
 * A failed first page shows the error panel with its retry; a failed later page is only logged.
 */
class PremiumPostsErrorListener implements com.android.volley.Response.ErrorListener {
    final PremiumFragment fragment;
    final int page;

    PremiumPostsErrorListener(PremiumFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e("aaaa", error.toString());
        if (page == 1) {
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
