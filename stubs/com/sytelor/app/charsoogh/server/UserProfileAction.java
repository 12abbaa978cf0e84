/*
 * Stand-in for the app's backend server: userProfileData (field userId). The advertiser's public
 * details, which of them the site shows (profile_settings: "no" hides one) and their published ads.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

class UserProfileAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject user = PostingAction.userById(data, params.getOrDefault("userId", ""));
        if (user == null) {
            return new JSONObject().put("status", "false").put("msg", "no such user");
        }
        JSONObject details = new JSONObject();
        for (String key : new String[]{"avatar", "display_name", "phone", "email", "user_description", "user_address",
                "map_show", "user_latitude", "user_longitude"}) {
            details.put(key, user.optString(key));
        }
        JSONArray ads = new JSONArray();
        for (JSONObject post : data.publishedPosts("-1")) {
            if (post.optString("user_id").equals(user.getString("id"))) {
                ads.put(data.summary(post));
            }
        }
        return new JSONObject().put("userData", details).put("settings", settings(data)).put("userAds", ads);
    }

    /** The site's profile settings: charsoogh_profile_avatar, name, phone, email, description, address, map. */
    static JSONObject settings(StandInData data) throws JSONException {
        JSONObject settings = new JSONObject();
        for (String item : new String[]{"avatar", "name", "phone", "email", "description", "address", "map"}) {
            settings.put("charsoogh_profile_" + item, data.profileSettings.optString(item, "yes"));
        }
        return settings;
    }
}
