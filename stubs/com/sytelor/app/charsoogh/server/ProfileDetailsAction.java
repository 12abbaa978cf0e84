/*
 * Stand-in for the app's backend server: getProfileDetails (field userId). The account's own
 * details as the profile form shows them; avatar is the picture's data URL or "".
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.util.Map;

class ProfileDetailsAction implements Action {

    static final String[] FIELDS = {"email", "name", "family", "display_name", "user_address", "user_description",
            "user_latitude", "user_longitude", "map_show", "avatar"};

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject user = PostingAction.userById(data, params.getOrDefault("userId", ""));
        if (user == null) {
            return new JSONObject().put("status", "false").put("msg", "no such user");
        }
        JSONObject reply = new JSONObject().put("status", "true");
        for (String key : FIELDS) {
            reply.put(key, user.optString(key));
        }
        return reply;
    }
}
