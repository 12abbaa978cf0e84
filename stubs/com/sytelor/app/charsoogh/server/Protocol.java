/*
 * Stand-in for the app's backend server: its side of the request-value protocol of the app's
 * General helpers (the same key, the string resource protocol_key).
 */
package com.sytelor.app.charsoogh.server;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

class Protocol {

    private final byte[] key;

    Protocol(String key) {
        this.key = key.getBytes(StandardCharsets.UTF_8);
    }

    /** General.createToken: HMAC-SHA256 of the data, lower-case hex. */
    String token(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format(Locale.ROOT, "%02x", b));
        }
        return hex.toString();
    }
}
