/*
 * Handles a successful archive request. It clears the loading state and parses the body as a JSON
 * array of posts. Page 1 is rendered through showFirstPage, and any later page is appended to the
 * posts adapter.
 */
package com.sytelor.app.charsoogh.activity;

import org.json.JSONArray;
import org.json.JSONException;

class ArchiveCatResponseHandler implements com.android.volley.Response.Listener<String> {
    final ActivityCatArchive archive;
    final int page;

    ArchiveCatResponseHandler(ActivityCatArchive archive, int page) {
        this.archive = archive;
        this.page = page;
    }

    @Override
    public void onResponse(String response) {
        archive.loading = false;
        archive.hideLoading();
        try {
            archive.posts = new JSONArray(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (archive.posts != null) {
            if (page == 1)
                archive.showFirstPage();
            else
                try {
                    archive.postsAdapter.addPosts(archive.posts);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            // A page with fewer than 10 posts is treated as the last one and stops paging. For
            // example, 7 posts set endReached, while exactly 10 keep the load-more listener
            // active.
            if (archive.posts.length() < 10) {
                archive.loadMoreListener.setHasMoreDataToLoad(false);
                archive.endReached = true;
            }
        }
    }
}
