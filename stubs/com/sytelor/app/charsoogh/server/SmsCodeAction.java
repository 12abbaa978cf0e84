/*
 * Stand-in for the app's backend server: sendRegisterSms (fields username, token). With a valid
 * token (General.buildToken over "mYToken" and the phone number) it makes a new 4-digit code for
 * the number and "sends" it by printing it; exist tells whether the number has an account.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.util.Map;
import java.util.Random;

class SmsCodeAction implements Action {

    private final Protocol protocol;
    private final Random random = new Random();

    SmsCodeAction(Protocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        String phone = params.getOrDefault("username", "");
        JSONObject reply = new JSONObject();
        if (!phone.matches("0[0-9]{10,}") || !protocol.token("mYToken" + phone).equals(params.get("token"))) {
            reply.put("state", "false");
            reply.put("msg", "The phone number could not be verified.");
            return reply;
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        data.smsCodes.put(phone, code);
        data.lastSmsCode = code;
        System.out.println("[stand-in server] SMS to " + phone + ": code " + code);
        reply.put("state", "true");
        reply.put("exist", String.valueOf(data.userByPhone(phone) != null));
        return reply;
    }
}
