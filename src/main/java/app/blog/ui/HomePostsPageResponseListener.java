package app.blog.ui;

import org.json.JSONArray;
import org.json.JSONException;

class HomePostsPageResponseListener
        implements com.android.volley.Response.Listener<String> {

    final HomeFragment home;

    /**
     * Handles later pages by appending to the adapter. home.posts then holds only this page, so
     * the under-10 check below looks at the newest page alone.
     */
    @Override
    public void onResponse(String response) {
        this.home.loading = false;
        try {
            this.home.posts = new JSONArray(response);
        } catch (JSONException e2) {
            e2.printStackTrace();
            // A page that cannot be read fails as a request does, and is asked for again
            new HomePostsPageErrorListener(this.home).onErrorResponse(new com.android.volley.ParseError(e2));
            return;
        }
        try {
            // Never runs; lets the JSONException catch below compile
            if (false) {
                throw (JSONException) null;
            }
            this.home.adapter.addPosts(this.home.posts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Fewer than a full page means there is nothing more to load
        if (this.home.posts.length() < 10) {
            this.home.loadMore.setHasMoreDataToLoad(false);
            this.home.endReached = true;
        }
    }

    HomePostsPageResponseListener(HomeFragment home) {
        this.home = home;
    }
}
