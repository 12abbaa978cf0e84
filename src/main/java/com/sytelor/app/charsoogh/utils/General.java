package com.sytelor.app.charsoogh.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ir.turboo.app.android.R;

/**
 * What the whole app shares: the request queue, the server's URLs (resource settings) and small
 * helpers. The Application sets it up; the helpers that encode request values are the protocol
 * with the server, keyed by the string resource protocol_key.
 */
public class General {

    private static General instance;

    private final Context context;
    private RequestQueue requestQueue;

    private General(Context context) {
        this.context = context;
    }

    public static void setup(Context context) {
        instance = new General(context.getApplicationContext());
    }

    public static General getInstance() {
        return instance;
    }

    /** The one endpoint every request is posted to. */
    public String getApiUrl() {
        return context.getString(R.string.api_url);
    }

    public String getServiceUrl() {
        return context.getString(R.string.service_url);
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // What Volley.newRequestQueue builds on every supported version, without its code
            // for Android 2.2 and older (which refers to the removed Apache HTTP client).
            requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    /** Whether a city name holds the typed text, letter case and digit forms aside. */
    public boolean matches(String name, String query) {
        return normalize(name).toLowerCase(Locale.ROOT).contains(normalize(query).toLowerCase(Locale.ROOT));
    }

    /** Typed text as the server expects it: trimmed, with ASCII digits. */
    public String normalize(String text) {
        return NumberFormatter.toAsciiDigits(text).trim();
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Whether ads of the category show no price: the settings list such categories in zero_price. */
    public static boolean isPriceHidden(Context context, String catId) {
        for (String id : AppSettings.getInstance(context).getZeroPrice().split("[\\[\\]\"',\\s]+")) {
            if (!id.equals("") && id.equals(catId)) {
                return true;
            }
        }
        return false;
    }

    /** A token for a named value: createToken over the name followed by the value. */
    public static String buildToken(Context context, String name, String value) {
        return createToken(context, name + value);
    }

    /** HMAC-SHA256 of the data under the protocol key, as lower-case hex. */
    public static String createToken(Context context, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key(context), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** AES (ECB, PKCS5 padding) under the protocol key, as Base64 text. */
    public static String encrypt(Context context, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(context), "AES"));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base64 of the text's UTF-8 bytes. */
    public static String encode(Context context, String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The typed SMS code as the server compares it: trimmed, with ASCII digits. */
    public static String prepareCode(Context context, String code) {
        return NumberFormatter.toAsciiDigits(code).trim();
    }

    private static byte[] key(Context context) {
        return context.getString(R.string.protocol_key).getBytes(StandardCharsets.UTF_8);
    }
}
