package app.classifieds.ui.main.adapter;

import android.content.Context;

import com.sytelor.app.charsoogh.adapter.PostsAdapter;

import org.json.JSONArray;

/** The favourite ads: the shared ad list. */
public class FavoriteAdapter extends PostsAdapter {

    public FavoriteAdapter(Context context, JSONArray items) {
        super(context, items);
    }
}
