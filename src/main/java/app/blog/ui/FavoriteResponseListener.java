/*
 * Handles the favorites reply. It hides the loading view, parses the body as a JSON array of
 * posts, and shows them in the fragment's recycler through PostsAdapter.
 */
package app.blog.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.adapter.PostsAdapter;

import org.json.JSONArray;
import org.json.JSONException;

class FavoriteResponseListener implements com.android.volley.Response.Listener<String> {
    final FavoriteFragment fragment;

    FavoriteResponseListener(FavoriteFragment favoriteFragment) {
        this.fragment = favoriteFragment;
    }

    @Override
    public void onResponse(String response) {
        this.fragment.hideLoading();
        try {
            JSONArray items = new JSONArray(response);
            // An empty array shows the empty-state layout and hides the list. A body that is not a
            // JSON array is only logged, so the only visible change is the hidden loading view.
            if (items.length() == 0) {
                this.fragment.emptyLayout.setVisibility(View.VISIBLE);
                this.fragment.recyclerView.setVisibility(View.GONE);
                return;
            }

            this.fragment.recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity(), RecyclerView.VERTICAL, false));
            this.fragment.recyclerView.setAdapter(new PostsAdapter(this.fragment.getActivity(), items));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
