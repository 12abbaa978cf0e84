package com.sytelor.app.charsoogh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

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
        // Nothing happens until the list has an adapter, and that adapter must be an o_2 or the
        // cast throws.
        if (recyclerView.getAdapter() != null) {
            c.l.a.a.a.o_2 adapter = (c.l.a.a.a.o_2) recyclerView.getAdapter();
            // Empty text takes the e() path; any other text is passed to a().
            if (s.toString().length() == 0) {
                adapter.e();
            } else {
                adapter.a(s.toString());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
