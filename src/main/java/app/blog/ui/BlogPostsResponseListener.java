/*
 * Handles a page of blog posts. It clears the loading flag and loading view, and expects a JSON
 * object holding a "blog" array plus, for page 1, a "categories" array. Page 1 rebuilds the lists,
 * and later pages are appended to the adapter.
 */
package app.blog.ui;

import org.json.JSONException;
import org.json.JSONObject;

class BlogPostsResponseListener implements com.android.volley.Response.Listener<String> {
    final BlogFragment fragment;
    final int page;

    BlogPostsResponseListener(BlogFragment blogFragment, int page) {
        this.fragment = blogFragment;
        this.page = page;
    }

    @Override
    public void onResponse(String response) {
        fragment.loading = false;
        fragment.hideLoading();
        try {
            JSONObject json = new JSONObject(response);

            fragment.blogs = json.getJSONArray("blog");
            if (page == 1) {
                fragment.categories =json.getJSONArray("categories");
                fragment.loadBlogs();
            }else {
                try {
                    fragment.blogAdapter.addBlogs(fragment.blogs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A short page marks the end. For example, 7 posts (fewer than 10) stop the paginator
            // and set lastPage, so onLoadMore is not called again.
            if (fragment.blogs.length() < 10) {
                fragment.paginator.setHasMoreDataToLoad(false);
                fragment.lastPage = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
