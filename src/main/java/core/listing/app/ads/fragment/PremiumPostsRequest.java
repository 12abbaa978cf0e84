/*
 * A Volley POST whose form body, built by getParams, asks the searchContent action for one page of
 * featured ads in the chosen city.
 */
package core.listing.app.ads.fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * One page of the city's featured ads: the search action with no term and only featured ads.
 */
class PremiumPostsRequest extends com.android.volley.toolbox.StringRequest {
    final PremiumFragment fragment;
    final int page;

    PremiumPostsRequest(PremiumFragment fragment, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener, int page) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "searchContent");
        params.put("page", page + "");
        params.put("term", "");
        params.put("featured", "true");
        // Read when Volley builds the body, so the fragment's settings must be set before the
        // request is queued, as onActivityCreated does.
        params.put("city", fragment.settings.getCityId());
        return params;
    }
}
