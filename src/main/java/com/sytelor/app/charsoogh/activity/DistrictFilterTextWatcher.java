package com.sytelor.app.charsoogh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.CityAdapter;

/**
 * Filters the SortActivity list as the user types. The list's adapter must be a CityAdapter, or the cast
 * fails.
 */
class DistrictFilterTextWatcher implements TextWatcher {
    final SortActivity activity;
    final RecyclerView list;
    DistrictFilterTextWatcher(SortActivity activity, RecyclerView list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Before any adapter is set, typing does nothing.
        if (list.getAdapter() != null) {
            CityAdapter adapter = (CityAdapter) list.getAdapter();
            // An empty query resets the list instead of filtering.
            if (s.toString().length() == 0) {
                adapter.resetCities();
            } else {
                adapter.filter(s.toString());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
