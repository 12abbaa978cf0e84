/*
 * Parses the coupon reply and recomputes the dialog's final price from the activity's current
 * selectedPrice. It then hides the coupon row so no second coupon is entered. The spinner is
 * hidden first for every reply, and any parse failure, such as a missing key, ends in the
 * connection toast.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONObject;

/**
 * Reply to the coupon check: shows the discounted amount of the chosen option, a percent or a
 * fixed discount, never below 0; a refused coupon shows the server's message and clears the input.
 */
class UpgradeCouponListener implements com.android.volley.Response.Listener<String> {
    final UpgradeActivity activity;
    final ProgressBar progressBar;
    final EditText input;
    final Dialog dialog;

    UpgradeCouponListener(UpgradeActivity activity, ProgressBar progressBar, EditText input, Dialog dialog) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject reply = new JSONObject(response);
            if (reply.get("status").toString().equalsIgnoreCase("true")) {
                double amount = Double.parseDouble(reply.get("amount").toString());
                double price = activity.selectedPrice();
                // Percent example: amount 20 on a price of 5000 gives (100-20)/100*5000 = 4000.
                // Fixed example: amount 1500 gives 3500, while amount 6000 gives -1000, which is
                // shown as 0. The int cast truncates before clamping, so 3999.6 shows 3999.
                double value = reply.get("discount_type").toString().equalsIgnoreCase("percent")
                        ? (100 - amount) / 100 * price : price - amount;
                ((TextView) dialog.findViewById(R.id.final_price)).setText(Math.max(0, (int) value) + " " + activity.session.getCurrency());
                dialog.findViewById(R.id.coupon_ll).setVisibility(View.GONE);
            } else {
                // If a refused reply has no "msg", get throws and the catch shows the connection
                // toast instead, and the input is not cleared.
                Toast.makeText(activity, reply.get("msg").toString(), Toast.LENGTH_SHORT).show();
                input.setText("");
            }
        } catch (Exception e) {
            Toast.makeText(activity, R.string.error_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
