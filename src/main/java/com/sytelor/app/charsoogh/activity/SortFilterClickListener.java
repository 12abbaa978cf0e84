/*
 * Collects the filter screen's choices into a result intent and finishes with RESULT_OK. Each
 * filter is added only when its section is visible or its box is checked and it holds a value.
 * Field values are sent as a JSON string. The prices and the field data are also written back to
 * the activity's fields.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.utils.NumberFormatter;

import core.listing.app.ui.adapter.FieldsAdapter;
import core.listing.app.ui.model.FieldItem;

import ir.turboo.app.android.R;

import org.json.JSONArray;
import org.json.JSONObject;

class SortFilterClickListener implements View.OnClickListener {
    final SortActivity activity;

    SortFilterClickListener(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent returnIntent = new Intent();

        // A district is sent only while its row is visible and an id has been chosen; an empty id
        // is left out.
        if (activity.districtLayout.getVisibility() == View.VISIBLE) {
            if (activity.districtId != null && activity.districtId.length() > 0) {
                returnIntent.putExtra("districtId", activity.districtId);
            }
        }
        // After normalizeNumber, thousands commas are removed, so 1,500,000 becomes 1500000.
        String min = NumberFormatter.normalizeNumber(activity.minPriceInput.getText().toString()).trim();
        if (min.contains(",")) min = min.replace(",", "");
        if (min.length() > 0) {
            // Input longer than 12 characters is clamped; for example, the 13-digit 1234567890123
            // becomes 999999999999.
            if (min.length() > 12) {
                activity.minPrice = "999999999999";
            } else {
                activity.minPrice = min;
            }
            // A negative value such as -5 is kept on the activity but is not put in the intent.
            if (Double.parseDouble(activity.minPrice) > -1) {
                returnIntent.putExtra("min_price", activity.minPrice + "");
            }
        }
        String max = NumberFormatter.normalizeNumber(activity.maxPriceInput.getText().toString()).trim();
        if (max.contains(",")) max = max.replace(",", "");
        if (max.length() > 0) {
            if (max.length() > 12) {
                activity.maxPrice = "999999999999";
            } else {
                activity.maxPrice = max;
            }
            if (Double.parseDouble(activity.maxPrice) > -1) {
                returnIntent.putExtra("max_price", activity.maxPrice + "");
            }
        }

        if (activity.featuredCheck.isChecked()) {
            returnIntent.putExtra("featured", "true");
        }
        // Spinner items are string arrays whose first element is the category id.
        if (activity.findViewById(R.id.category_ll).getVisibility() == View.VISIBLE && activity.categorySpinner.getAdapter() != null) {
            String[] i = (String[]) activity.categorySpinner.getSelectedItem();
            returnIntent.putExtra("category", i[0]);
        }
        if (activity.pictureCheck.isChecked()) {
            returnIntent.putExtra("picture", "true");
        }
        // Search text is sent only when the activity's searchText is already non-null; it is then
        // replaced by the input's current text.
        if (activity.findViewById(R.id.searchItemLL).getVisibility() == View.VISIBLE) {
            if (activity.searchText != null) {
                activity.searchText = activity.searchInput.getText().toString();
                returnIntent.putExtra("search_item", activity.searchText);
            }
        }
        if (activity.fieldsLayout.getVisibility() == View.VISIBLE && activity.fieldsRecycler.getAdapter() != null && activity.fieldsRecycler.getAdapter().getItemCount() > 0) {
            FieldsAdapter adapter = (FieldsAdapter) activity.fieldsRecycler.getAdapter();
            JSONArray arr = new JSONArray();
            for (FieldItem dr : adapter.getFields()) {
                // A field that fails to serialize is skipped, and the loop goes on to the next
                // one.
                try {
                    JSONObject object = new JSONObject();
                    object.put("meta_key", dr.metaKey);
                    // A blank value, a value made only of commas, or the none-matter label is sent
                    // as an empty selected_value, so the field still appears in the array.
                    if (dr.value.trim().equalsIgnoreCase("") || dr.value.trim().replace(",", "").length() <= 0 || dr.value.trim().equalsIgnoreCase(activity.getResources().getString(R.string.none_matter))) {
                        object.put("selected_value", "");
                    } else {
                        object.put("selected_value", dr.numeric.equalsIgnoreCase("yes") ? NumberFormatter.normalizeNumber(dr.value) : dr.value);
                    }
                    object.put("type", dr.type);
                    arr.put(object);
                } catch (Exception x) {
                }
            }
            // fields_data and the activity's fieldsData are set only when at least one field was
            // serialized.
            if (arr.length() > 0) {
                activity.fieldsData = arr;
                returnIntent.putExtra("fields_data", activity.fieldsData.toString());
            }
        }
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }
}
