/*
 * Fills the new-ad form from the server reply. It builds the field list adapter, collects the
 * districts of the session's city, sets up the premium notice and attaches price formatting to the
 * price input. A JSONException from the required parts, such as a malformed body or missing
 * districts or fields, stops the fill and shows a retry that reloads the form data. Errors inside
 * the premium block are swallowed on their own, so the price watcher is still attached.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.listing.app.ui.adapter.NewAdvertiseFieldsAdapter;
import com.sytelor.app.charsoogh.utils.NumberTextWatcher;

class NewAdvertiseResponseHandler implements com.android.volley.Response.Listener<String> {
    final ActivityNewAdvertise activity;

    NewAdvertiseResponseHandler(ActivityNewAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            activity.hideLoading();
            JSONObject jsonObject = new JSONObject(response);
            JSONArray districts = jsonObject.getJSONArray("districts");
            JSONArray fields = jsonObject.getJSONArray("fields");
            List<JSONObject> fieldsList = new ArrayList<>();
            // Each field object goes to the adapter unchanged, in server order.
            for (int i = 0; i < fields.length(); i++) fieldsList.add(fields.getJSONObject(i));
            activity.fieldsRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            activity.fieldsRecycler.setAdapter(new NewAdvertiseFieldsAdapter(activity, fieldsList));
            List<String[]> distr = new ArrayList<>();
            int i = 0;
            while (i < districts.length()) {
                JSONObject notSearch = districts.getJSONObject(i);
                // Districts are matched by id against the session's city id, compared as text
                // ignoring case. The first match wins, and each of its children becomes an id and
                // title pair; for example, a child with id 5 and title X becomes ["5","X"].
                if (notSearch.get("id").toString().equalsIgnoreCase(activity.session.getCityId())) {
                    JSONArray children = notSearch.getJSONArray("children");
                    for (int j = 0; j < children.length(); j++) {
                        distr.add(new String[]{children.getJSONObject(j).get("id").toString(), children.getJSONObject(j).get("title").toString()});
                    }
                    break;
                }
                i++;
            }
            // When no district matches, or the match has no children, the district row is hidden
            // instead of being wired to the chooser.
            if (distr.size() > 0)
                activity.districtView.setOnClickListener(new DistrictChildClickListener(this, distr));
            else {
                activity.findViewById(R.id.districtLL).setVisibility(View.GONE);
            }
            try {
                JSONObject statusObject = jsonObject.getJSONObject("premium");
                activity.premiumPrice = statusObject.get("price").toString();
                // A price that is empty or "0" means no premium, so the premium flag, the premium
                // category and the premium panel are all reset.
                if (!activity.premiumPrice.equalsIgnoreCase("") && !activity.premiumPrice.equalsIgnoreCase("0")) {
                    activity.isPremium = true;
                    activity.premiumCat = statusObject.get("settedCat").toString().trim();
                    activity.premiumLayout.setVisibility(View.VISIBLE);
                    String important = activity.getString(R.string.price_replace_important) + " " + activity.session.getCurrency() + " " + activity.getString(R.string.price_replace_2_important);
                    // The message joins two text resources around the currency, with the
                    // placeholder xxxx replaced by the price.
                    activity.premiumText.setText(important.replace("xxxx", activity.premiumPrice));
                } else {
                    activity.isPremium = false;
                    activity.premiumCat = null;
                    activity.premiumLayout.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
            activity.priceInput.addTextChangedListener(new NumberTextWatcher(activity.priceInput, Locale.ENGLISH, 0));
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showRetry(new NewAdvertiseReloadRunnable(this));
        }
    }
}
