/*
 * Builds the signature for a post from the stored Secret; isEnabled reports whether one is held,
 * and sign must only be called when it is, because sign reads secret.key directly.
 */
package app;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs engagement posts with the app's secret, when one is stored.
 */
public final class Authentication {
    public final Secret secret;

    public Authentication(Secret secret) {
        this.secret = secret;
    }

    public final boolean isEnabled() {
        return secret != null;
    }

    /**
     * SHA-256, in hex, of the timestamp, the secret and the signed fields in key order.
     */
    public final String sign(Map<String, Object> dataFields, long parcelTimeMillis) {
        StringBuilder text = new StringBuilder().append(parcelTimeMillis).append(secret.key);
        // TreeMap sorts the fields by key, so the text does not depend on the caller's map order;
        // e.g. time 1000, key "k", fields {b=2, a=1} give "1000ka1b2".
        for (Map.Entry<String, Object> entry : new TreeMap<>(dataFields).entrySet()) {
            text.append(entry.getKey()).append(entry.getValue());
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                // Each byte becomes two hex digits (a negative byte such as -1 gives "ff"), so the
                // result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Secret {
        public final String id;
        public final String key;

        public Secret(String id, String key) {
            this.id = id;
            this.key = key;
        }
    }
}
