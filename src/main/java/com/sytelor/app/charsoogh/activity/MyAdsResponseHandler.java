/*
 * Binds the list of the user's own ads, returned as a JSON array, to the activity's recycler view
 * through MyAdsAdapter.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.adapter.MyAdsAdapter;

import ir.turboo.app.android.R;

import org.json.JSONArray;
import org.json.JSONException;

class MyAdsResponseHandler implements com.android.volley.Response.Listener<String> {
    final MyAdsActivity activity;

    MyAdsResponseHandler(MyAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Loading is hidden before parsing. A parse error offers a retry, as a failed request does.
        activity.hideLoading();
        try {
            JSONArray res = new JSONArray(response);
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            MyAdsAdapter adapter = new MyAdsAdapter(activity, res);
            activity.recyclerView.setAdapter(adapter);

            // An empty array still gets an adapter, but the list is hidden and the no-item view is
            // shown in its place.
            if (res.length() == 0) {
                activity.recyclerView.setVisibility(View.GONE);
                activity.findViewById(R.id.ll_no_item).setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The JSONException is wrapped in Volley's ParseError and handed to a new
            // MyAdsErrorListener, so a parse failure takes the same path as a failed request.
            new MyAdsErrorListener(activity).onErrorResponse(new com.android.volley.ParseError(e));
        }
    }
}
