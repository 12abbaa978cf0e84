/*
 * Filters the city list in the given recycler view as the user types, and clears the filter when
 * the box becomes empty.
 */
package com.sytelor.app.charsoogh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.CityChoiceAdapter;

class FilterTextWatcher implements TextWatcher {
    final MyAdsActivity activity;
    final RecyclerView recyclerView;

    FilterTextWatcher(MyAdsActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The adapter is cast to CityChoiceAdapter, so the recycler must hold that adapter; while
        // no adapter is set, typing does nothing.
        if (recyclerView.getAdapter() != null) {
            CityChoiceAdapter adapter2 = (CityChoiceAdapter) recyclerView.getAdapter();
            // An empty box restores the full list rather than filtering by an empty string.
            if (s.toString().length() == 0) {
                adapter2.resetFilter();
            } else {
                adapter2.filter(s.toString());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
