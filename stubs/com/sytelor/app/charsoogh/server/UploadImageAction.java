/*
 * Stand-in for the app's backend server: uploadImage (field img, a picture as Base64 text). Keeps
 * the picture and answers its new id; a later postingData names pictures by these ids.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.util.Base64;
import java.util.Map;

class UploadImageAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject reply = new JSONObject();
        String img = params.getOrDefault("img", "").replaceAll("\\s", "");
        try {
            if (Base64.getDecoder().decode(img).length == 0) {
                throw new IllegalArgumentException("empty");
            }
        } catch (IllegalArgumentException e) {
            reply.put("status", "false");
            return reply;
        }
        String id = String.valueOf(901 + data.images.size());
        data.images.put(id, "data:image/jpeg;base64," + img);
        reply.put("status", "true");
        reply.put("id", id);
        return reply;
    }
}
