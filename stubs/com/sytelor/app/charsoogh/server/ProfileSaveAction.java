/*
 * Stand-in for the app's backend server: setProfileDetails (fields userId, name, family, email,
 * address, description, display_name, map_show, lat, long, avatar). Saves the account's details;
 * an email must look like one or be empty. avatar "unchanged" keeps the picture, "" removes it,
 * else it is a new picture as Base64, kept as an uploaded image.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.util.Map;

class ProfileSaveAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject user = PostingAction.userById(data, params.getOrDefault("userId", ""));
        String email = params.getOrDefault("email", "");
        if (user == null || !(email.isEmpty() || email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) {
            return new JSONObject().put("status", "false").put("msg", user == null ? "no such user" : "bad email");
        }
        String avatar = params.getOrDefault("avatar", "unchanged");
        if (!avatar.equals("unchanged") && !avatar.isEmpty()) {
            JSONObject upload = (JSONObject) new UploadImageAction().handle(Map.of("img", avatar), data);
            if (!upload.getString("status").equals("true")) {
                return new JSONObject().put("status", "false").put("msg", "bad picture");
            }
            avatar = data.images.get(upload.getString("id"));
        }
        if (!avatar.equals("unchanged")) {
            user.put("avatar", avatar);
        }
        String[][] names = {{"name", "name"}, {"family", "family"}, {"email", "email"}, {"address", "user_address"},
                {"description", "user_description"}, {"display_name", "display_name"}, {"map_show", "map_show"},
                {"lat", "user_latitude"}, {"long", "user_longitude"}};
        for (String[] name : names) {
            user.put(name[1], params.getOrDefault(name[0], ""));
        }
        return new JSONObject().put("status", "true");
    }
}
