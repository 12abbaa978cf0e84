/*
 * Handles the reply that carries an advertise category's form fields and the districts of each
 * city, for the edit-advertise screen. It binds the fields to the activity's recycler through an
 * adapter and collects the child districts of the city stored in settings. It then either wires
 * the district button to a chooser or hides the district row, attaches a number watcher to the
 * price box and tells the activity the fields are loaded. A reply that fails JSON parsing offers a
 * retry that loads the fields again.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.listing.app.ui.adapter.NewAdvertiseFieldsAdapter;
import com.sytelor.app.charsoogh.utils.NumberTextWatcher;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CategoriesResponseHandler implements com.android.volley.Response.Listener<String> {
    final ActivityEditAdvertise activity;

    CategoriesResponseHandler(ActivityEditAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            activity.hideLoading();
            // Both arrays are read before any view is touched, so a reply missing either key jumps
            // straight to the retry path with nothing bound.
            final JSONObject mainObject = new JSONObject(response);
            final JSONArray districts = mainObject.getJSONArray("districts");
            final JSONArray fields = mainObject.getJSONArray("fields");
            List<JSONObject> fieldsList = new ArrayList<>();
            for (int i = 0; i < fields.length(); i++) {
                fieldsList.add(fields.getJSONObject(i));
            }
            activity.fieldsRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            NewAdvertiseFieldsAdapter adapter = new NewAdvertiseFieldsAdapter(activity, fieldsList);
            activity.fieldsRecycler.setAdapter(adapter);
            List<String[]> districtsList = new ArrayList<>();
            for (int i = 0; i < districts.length(); i++) {
                JSONObject object = districts.getJSONObject(i);
                JSONObject cat = object;
                // The city id is compared as text and without case, so a numeric id 12 in the
                // reply matches a stored "12"; only the first matching city is used, because of
                // the break below.
                if (cat.get("id").toString().equalsIgnoreCase(activity.settings.getCityId())) {
                    JSONArray childs = cat.getJSONArray("children");
                    for (int j = 0; j < childs.length(); j++) {
                        districtsList.add(new String[]{childs.getJSONObject(j)
                                .get("id").toString(),
                                childs.getJSONObject(j)
                                        .get("title").toString()});
                    }
                    break;
                }
            }
            // An empty list, from no matching city or a city with no children, hides the whole
            // district row rather than leaving a button with nothing to pick.
            if (districtsList.size() > 0) {
                activity.districtBtn.setOnClickListener(new AdvertiseListClickListener(this, districtsList));
            } else {
                activity.findViewById(R.id.districtLL).setVisibility(View.GONE);
            }

            activity.priceEt.addTextChangedListener(new NumberTextWatcher(activity.priceEt, Locale.ENGLISH, 0));

            activity.onFieldsLoaded();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showRetry(new EditAdvertiseRetryRunnable(this));
        }
    }
}
