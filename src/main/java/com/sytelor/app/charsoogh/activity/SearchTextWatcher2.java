package com.sytelor.app.charsoogh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.h_2;

/**
 * Filters the SortActivity list as the user types. The list's adapter must be an h_2, or the cast
 * fails.
 */
class SearchTextWatcher2 implements TextWatcher {
    final SortActivity activity;
    final RecyclerView list;
    SearchTextWatcher2(SortActivity activity, RecyclerView list) {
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
            h_2 adapter = (h_2) list.getAdapter();
            // An empty query takes the e() path instead of filtering with a(...).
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
