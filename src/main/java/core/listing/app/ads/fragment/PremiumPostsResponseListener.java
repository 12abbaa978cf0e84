/*
 * Handles one page's JSON array for PremiumFragment: it clears the loading flag, ends paging on a
 * short page, and either replaces or extends the list.
 */
package core.listing.app.ads.fragment;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shows page 1 in place of the list or appends a later page; fewer than ten ads ends the paging.
 */
class PremiumPostsResponseListener implements com.android.volley.Response.Listener<String> {
    final PremiumFragment fragment;
    final int page;

    PremiumPostsResponseListener(PremiumFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onResponse(String response) {
        // Cleared first, so the paginator may ask for the next page even if parsing fails below.
        fragment.loading = false;
        fragment.loadingLayout.setVisibility(View.GONE);
        try {
            JSONArray more = new JSONArray(response);
            // Pages hold ten ads, so a page of 7 ends paging while a page of 10 lets the next one
            // be asked for.
            if (more.length() < 10) {
                fragment.paginator.setHasMoreDataToLoad(false);
                fragment.endReached = true;
            }
            if (page == 1) {
                fragment.posts = more;
                fragment.adapter.setPosts(more);
                fragment.noItemText.setVisibility(more.length() == 0 ? View.VISIBLE : View.GONE);
            } else {
                fragment.adapter.addPosts(more);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            if (page == 1) {
                fragment.errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
