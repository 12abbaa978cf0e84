/*
 * Filters a city list as the user types. Each text change takes the RecyclerView's adapter, cast
 * to CityChoiceAdapter, and filters it by the current text, or resets it when the text is empty.
 */
package com.sytelor.app.charsoogh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.CityChoiceAdapter;

class CityFilterTextWatcher implements TextWatcher {
    final SplashActivity activity;
    final RecyclerView view;

    CityFilterTextWatcher(SplashActivity activity, RecyclerView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Only onTextChanged acts; the before and after callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence query, int start, int before, int count) {
        // There is nothing to filter until the list has an adapter. The adapter is expected to be
        // a CityChoiceAdapter.
        if (view.getAdapter() == null) return;
        CityChoiceAdapter cityAdapter = (CityChoiceAdapter) view.getAdapter();
        // An empty query calls resetFilter instead of filtering with an empty string.
        if (query.toString().length() == 0) {
            cityAdapter.resetFilter();
        } else {
            cityAdapter.filter(query.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
