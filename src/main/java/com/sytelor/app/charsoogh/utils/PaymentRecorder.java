/*
 * Appends one payment to a JSON array that is kept as a single string under "payments" in the
 * app's private preferences, read whole and written back whole on each record call.
 */
package com.sytelor.app.charsoogh.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Keeps a record on the device of each payment made for an ad: post id, amount, description and time. */
public class PaymentRecorder {

    private final SharedPreferences preferences;

    public PaymentRecorder(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("payments", Context.MODE_PRIVATE);
    }

    public void record(String postId, String amount, String description) throws JSONException {
        // Throws JSONException if the stored string is not a JSON array; with nothing stored it
        // starts from an empty one.
        JSONArray payments = new JSONArray(preferences.getString("payments", "[]"));
        JSONObject payment = new JSONObject();
        payment.put("postId", postId);
        payment.put("amount", amount);
        payment.put("description", description);
        payment.put("time", System.currentTimeMillis());
        payments.put(payment);
        preferences.edit().putString("payments", payments.toString()).apply();
    }
}
