/*
 * Fetches the user's payments with a POST to the shared API URL and shows them in a vertical list.
 * onCreate sets up the list and starts loadPayments, which hides the list and shows loading until
 * the response or error listener acts. loadData is the retry entry that
 * PaymentHistoryReloadRunnable calls, and showContent makes the list visible again.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import org.json.JSONArray;

/**
 * The user's payments as the server lists them.
 */
public class PaymentHistoryActivity extends BaseScreenActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);
        setupToolbar(this, getString(R.string.label_payment_history), "");
        recyclerView = findViewById(R.id.recycler_main);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        loadPayments();
    }

    void loadPayments() {
        // The list stays hidden until showContent runs, so old rows are not shown while a reload
        // is in flight.
        recyclerView.setVisibility(View.GONE);
        showLoading();
        com.android.volley.Request<String> request = new PaymentHistoryRequest(this, com.android.volley.Request.Method.POST, General.getInstance().getApiUrl(),
                new PaymentHistoryResponseListener(this), new PaymentHistoryErrorListener(this));
        // Caching is off so each load asks the server again instead of reusing an earlier reply.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    void loadData() {
        loadPayments();
    }

    void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    /** An empty list shows the no-items text instead. */
    void showPayments(JSONArray payments) {
        // Each load builds a new adapter around the new array instead of updating the old one.
        recyclerView.setAdapter(new PaymentHistoryAdapter(this, payments));
        findViewById(R.id.ll_no_item).setVisibility(payments.length() == 0 ? View.VISIBLE : View.GONE);
    }
}
