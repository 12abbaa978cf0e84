/*
 * Stand-in for the app's backend server: loginUser and registerUser (fields username, code). The
 * code must be the last one sent to the number; it is used up. loginUser needs an account for the
 * number; registerUser makes one when the number has none. The reply's userId is the account's id.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.util.Map;

class SmsLoginAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        String phone = params.getOrDefault("username", "");
        JSONObject reply = new JSONObject();
        String code = data.smsCodes.get(phone);
        if (code == null || !code.equals(params.get("code"))) {
            reply.put("state", "false");
            reply.put("msg", "The code is not right.");
            return reply;
        }
        JSONObject user = data.userByPhone(phone);
        if (user == null && !"registerUser".equals(params.get("action"))) {
            reply.put("state", "false");
            reply.put("msg", "No account has this number.");
            return reply;
        }
        data.smsCodes.remove(phone);
        if (user == null) {
            user = new JSONObject();
            user.put("id", String.valueOf(data.users.length() + 1));
            user.put("phone", phone);
            user.put("display_name", phone);
            user.put("email", "");
            data.users.put(user);
        }
        reply.put("state", "true");
        reply.put("userId", user.getString("id"));
        return reply;
    }
}
