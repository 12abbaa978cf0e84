/*
 * Binds a JSONArray of payment objects to rows of the payment_row layout, one row per array
 * element. Each holder finds its three text views once, when the row is created. Binding reads the
 * fields by key and appends the currency from app settings to the price.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rows of the payment history: each payment's description, amount and date.
 */
class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PaymentViewHolder> {
    final Context context;
    final JSONArray payments;

    PaymentHistoryAdapter(Context context, JSONArray payments) {
        this.context = context;
        this.payments = payments;
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaymentViewHolder(LayoutInflater.from(context).inflate(R.layout.payment_row, parent, false));
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        // optJSONObject gives null when the element is not an object; such a row is skipped and
        // its recycled views keep whatever text they already had.
        JSONObject payment = payments.optJSONObject(position);
        if (payment == null) return;
        holder.description.setText(payment.optString("description"));
        // optString gives an empty string for a missing key, so a price of "50000" shows "50000 "
        // followed by the currency, and a missing price shows only a space and the currency.
        holder.price.setText(payment.optString("price") + " " + AppSettings.getInstance(context).getCurrency());
        holder.date.setText(payment.optString("date"));
    }

    @Override
    public int getItemCount() {
        // The count is read from the array reference passed in, which the adapter keeps without
        // copying.
        return payments.length();
    }

    static class PaymentViewHolder extends RecyclerView.ViewHolder {
        final TextView description;
        final TextView price;
        final TextView date;

        PaymentViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.description_tv);
            price = itemView.findViewById(R.id.price_tv);
            date = itemView.findViewById(R.id.date_tv);
        }
    }
}
