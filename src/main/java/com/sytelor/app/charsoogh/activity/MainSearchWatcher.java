/*
 * Filters the city choice list as the user types. On each text change the current text goes to the
 * RecyclerView's CityChoiceAdapter, and empty text resets the filter. The before and after hooks
 * do nothing.
 */
package com.sytelor.app.charsoogh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.CityChoiceAdapter;

class MainSearchWatcher implements TextWatcher {
    final MainActivity activity;
    final RecyclerView recyclerView;

    MainSearchWatcher(MainActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With no adapter set yet, typing is ignored. The adapter must be a CityChoiceAdapter, or the
        // cast throws.
        if (recyclerView.getAdapter() != null) {
            CityChoiceAdapter catAdp = (CityChoiceAdapter) recyclerView.getAdapter();
            // Clearing the field restores the full list instead of filtering on an empty string.
            // For example, typing "a" filters, and deleting it calls resetFilter.
            if (s.toString().length() == 0) {
                catAdp.resetFilter();
            }else{
                catAdp.filter(s.toString());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
