/*
 * Turns the server's districts-and-fields reply into the sort screen's district picker and filter
 * list. It writes into the SortActivity's views, and reads the activity's settings, districtId and
 * fieldsData. A reply that fails to parse is only logged, and whatever the screen showed before
 * stays.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import core.listing.app.ui.adapter.FieldsAdapter;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads {districts, fields}: the districts of the chosen city fill the district picker (hidden
 * when the city has none) and the fields become filter rows, filled with the values chosen before.
 */
class SortFieldsResponseListener implements com.android.volley.Response.Listener<String> {
    final SortActivity activity;

    SortFieldsResponseListener(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject reply = new JSONObject(response);
            // If "districts" is missing, this throws before any view changes, so neither the
            // picker nor the filter list is updated.
            JSONArray districts = reply.getJSONArray("districts");
            List<String[]> rows = new ArrayList<>();
            // This first row has an empty id and stands for no district choice. Because it is
            // always present, a size above 1 means the city had real districts.
            rows.add(new String[]{"", activity.getString(R.string.none_matter)});
            for (int i = 0; i < districts.length(); i++) {
                JSONObject city = districts.getJSONObject(i);
                // Only the entry whose id equals the stored city id, ignoring case, adds children.
                // Ids are compared as strings, so a numeric 12 matches "12".
                if (city.get("id").toString().equalsIgnoreCase(activity.settings.getCityId())) {
                    JSONArray children = city.getJSONArray("children");
                    for (int j = 0; j < children.length(); j++) {
                        rows.add(new String[]{children.getJSONObject(j).get("id").toString(), children.getJSONObject(j).get("title").toString()});
                    }
                }
            }
            if (rows.size() > 1) {
                activity.districtLayout.setVisibility(View.VISIBLE);
                // A null districtId is passed as the empty id, which matches the leading "none
                // matter" row.
                activity.applyCity(rows, activity.districtId == null ? "" : activity.districtId);
                activity.districtText.setOnClickListener(new SortListClickListener(activity, rows));
            } else {
                activity.districtLayout.setVisibility(View.GONE);
            }
            JSONArray fields = reply.getJSONArray("fields");
            List<JSONObject> fieldList = new ArrayList<>();
            for (int i = 0; i < fields.length(); i++) fieldList.add(fields.getJSONObject(i));
            // The adapter is given the fieldsData the activity already holds, which is how earlier
            // filter values reappear in the new rows.
            activity.fieldsRecycler.setAdapter(new FieldsAdapter(activity, fieldList, activity.fieldsData));
            activity.fieldsLayout.setVisibility(fieldList.size() > 0 ? View.VISIBLE : View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
