/*
 * Handles one page of the blog listing response. It clears the activity's loading state and stores
 * the page's posts, then either builds the blog view on page 1 or appends the posts to the adapter
 * on later pages. A JSON failure is passed to BlogErrorListener as a Volley ParseError.
 */
package com.sytelor.app.charsoogh.activity;

import org.json.JSONException;
import org.json.JSONObject;

class BlogResponseCallback implements com.android.volley.Response.Listener<String> {
    final ActivityBlog activity;
    final int page;

    BlogResponseCallback(ActivityBlog a, int p) {
        activity = a;
        page = p;

    }

    @Override
    public void onResponse(String response) {
        activity.loading = false;
        activity.hideLoading();
        try {
            JSONObject contactJsonObject = new JSONObject(response);
            activity.posts = contactJsonObject.getJSONArray("blog");
            // Only page 1 reads the categories array and builds the view; later pages add to the
            // adapter that view created.
            if (page == 1) {
                activity.categories = contactJsonObject.getJSONArray("categories");
                activity.showBlog();

            } else {
                try {
                    activity.adapter.addBlogs(activity.posts);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A page with fewer than 10 posts, for example 7, is taken as the last one, which
            // stops further load-more requests.
            if (activity.posts.length() < 10) {
                activity.loadMoreListener.setHasMoreDataToLoad(false);
                activity.lastPageReached = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            new BlogErrorListener(activity).onErrorResponse(new com.android.volley.ParseError(e));
        }
    }
}
