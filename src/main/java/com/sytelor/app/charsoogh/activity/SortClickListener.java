/*
 * Opens the sort screen from the search results, carrying the current search filters and waiting
 * for a result under request code 21.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class SortClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SortClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SortActivity.class);
        // Each filter is added only when it is set, so a null filter is left out rather than sent
        // empty; featured is sent as the text "true".
        if (activity.featured) intent.putExtra("featured", activity.featured + "");
        if (activity.districtId != null) {
            intent.putExtra("districtId", activity.districtId);
        }
        if (activity.hasThumb != null) {
            intent.putExtra("hasThumb", activity.hasThumb);
        }
        if (activity.category != null) {
            intent.putExtra("category", activity.category);
        }
        if (activity.fieldsData != null) {
            intent.putExtra("fields_data", activity.fieldsData);
        }
        if (activity.minPrice != null) {
            intent.putExtra("min_price", activity.minPrice);
        }
        if (activity.maxPrice != null) {
            intent.putExtra("max_price", activity.maxPrice);
        }
        // The search item and the "yes" search marker are always sent, even when no filter is set.
        intent.putExtra("search_item", activity.searchItem);
        intent.putExtra("search", "yes");
        activity.startActivityForResult(intent, 21);
    }
}
