package com.sytelor.app.charsoogh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.module.core.common.adapter.DistrictAdapter;

/**
 * Filters the city list as text changes.
 */
class AdvertiseFilterWatcher implements TextWatcher {
    final ActivityEditAdvertise advertise;
    final RecyclerView recyclerView;

    AdvertiseFilterWatcher(ActivityEditAdvertise editAdvertiseActivity, RecyclerView cityRecycler) {
        advertise = editAdvertiseActivity;
        recyclerView = cityRecycler;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing happens until the list has an adapter, and that adapter must be a DistrictAdapter or the
        // cast throws.
        if (recyclerView.getAdapter() != null) {
            DistrictAdapter adapter = (DistrictAdapter) recyclerView.getAdapter();
            // Empty text resets the filter; any other text filters the list.
            if (s.toString().length() == 0) {
                adapter.resetFilter();
            } else {
                adapter.filter(s.toString());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
