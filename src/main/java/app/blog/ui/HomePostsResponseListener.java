/*
 * Takes a home posts reply, clears the loading flag and refresh spinner, parses the JSON array
 * into home.posts, gives it to the adapter and ends paging on a short page.
 */
package app.blog.ui;

import org.json.JSONArray;
import org.json.JSONException;

class HomePostsResponseListener
        implements com.android.volley.Response.Listener<String> {

    final HomeFragment home;

    @Override
    public void onResponse( String response) {
        this.home.loading = false;
        this.home.refreshLayout.setRefreshing(false);
        try {
            this.home.posts = new JSONArray(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The adapter's list is replaced only when an adapter exists.
            if (this.home.adapter != null) {
                this.home.adapter.setPosts(this.home.posts);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Fewer than a full page means there is nothing more to load
        if (this.home.posts.length() < 10) {
            // For example, 7 posts ends paging, while exactly 10 leaves it open.
            this.home.loadMore.setHasMoreDataToLoad(false);
            this.home.endReached = true;
        }
    }

    HomePostsResponseListener(HomeFragment home) {
        this.home = home;
    }
}
