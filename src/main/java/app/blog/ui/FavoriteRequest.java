/*
 * Volley POST request for the favorites screen. Its body holds the action, the city id and the
 * favorite ids, all read from the fragment's AppSettings when Volley builds the body.
 */
package app.blog.ui;

import java.util.HashMap;
import java.util.Map;

class FavoriteRequest extends com.android.volley.toolbox.StringRequest {
    final FavoriteFragment fragment;

    FavoriteRequest(FavoriteFragment favoriteFragment, int method, String url, com.android.volley.Response.Listener<String> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = favoriteFragment;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("action", "getFavorite");
        hashMap.put("city", fragment.settings.getCityId());
        // If reading the favorite ids throws, the request is still sent, with only action and
        // city.
        try {
            hashMap.put("ids", fragment.settings.getFavoriteIds().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hashMap;
    }
}
