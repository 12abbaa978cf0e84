/*
 * Parses the coupon-check reply. On success it writes the discounted price into the dialog's
 * final_price view and hides the coupon row. On a rejection it toasts the server's msg and clears
 * the input. The plan price arrives as a string and is parsed here. A reply that is not valid
 * JSON, or lacks a field read here, shows the connection-error toast.
 */
package app.ui.main;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

import org.json.JSONObject;

class CouponResponseListener implements com.android.volley.Response.Listener<String> {
    final PlanAdapter owner;
    final ProgressBar progressBar;
    final Dialog dialog;
    final String price;
    final EditText input;

    CouponResponseListener(PlanAdapter owner, ProgressBar progressBar, Dialog dialog, String price, EditText input) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.price = price;
        this.input = input;
    }

    @Override
    public void onResponse(String response) {
        progressBar.setVisibility(View.GONE);
        try {
            JSONObject obj = new JSONObject(response);
            if (obj.get("status").toString().equalsIgnoreCase("true")) {
                TextView finalPrice = dialog.findViewById(R.id.final_price);
                String discountType = obj.get("discount_type").toString();
                String discountAmount = obj.get("amount").toString();
                if (discountType.equalsIgnoreCase("percent")) {
                    try {
                        if (!discountAmount.equalsIgnoreCase("")) {
                            // Percent discount: with amount "20" and price "50000", (100 - 20) /
                            // 100 * 50000 = 40000, shown as "40,000" plus the currency. An empty
                            // or non-numeric amount leaves the price text unchanged, but the
                            // coupon row is still hidden.
                            double value = ((100 - Double.parseDouble(discountAmount)) / 100) * Double.parseDouble(price);
                            try {
                                // %,d groups digits with the locale's separator; the int cast
                                // drops the fraction, so 12345.9 shows as 12,345. The catch falls
                                // back to the ungrouped number.
                                finalPrice.setText(String.format("%,d", (int) value) + " " + new AppSettings(owner.context).getCurrency());
                            } catch (Exception e) {
                                finalPrice.setText((int) value + " " + new AppSettings(owner.context).getCurrency());
                            }
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    // Any other type subtracts a fixed amount: price 50000 minus 60000 gives
                    // -10000, which is shown as "0". A non-numeric amount here reaches the outer
                    // catch and shows the connection-error toast.
                    double value = Double.parseDouble(price) - Double.parseDouble(discountAmount);
                    try {
                        if (value <= 0) {
                            finalPrice.setText("0 " + new AppSettings(owner.context).getCurrency());
                        } else {
                            finalPrice.setText(String.format("%,d", (int) value) + " " + new AppSettings(owner.context).getCurrency());
                        }
                    } catch (Exception ex) {
                        finalPrice.setText((int) value + " " + new AppSettings(owner.context).getCurrency());
                    }
                }
                // Hidden only on an accepted coupon, so a rejected code can be retried in the same
                // dialog.
                dialog.findViewById(R.id.coupon_ll).setVisibility(View.GONE);
            } else {
                Toast.makeText(owner.context, obj.get("msg").toString(), Toast.LENGTH_SHORT).show();
                input.setText("");
            }
        } catch (Exception e) {
            Toast.makeText(owner.context, R.string.error_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
