/*
 * Filters the district list as the user types. Each text change passes the current text to the
 * RecyclerView's DistrictAdapter, and empty text resets the filter instead. The before and after
 * hooks do nothing.
 */
package com.sytelor.app.charsoogh.activity;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.module.core.common.adapter.DistrictAdapter;

class NewAdvertiseSearchWatcher implements TextWatcher {
    final ActivityNewAdvertise advertise;
    final RecyclerView recyclerView;

    NewAdvertiseSearchWatcher(ActivityNewAdvertise advertise, RecyclerView recyclerView) {
        this.advertise = advertise;
        this.recyclerView = recyclerView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With no adapter set yet, typing is ignored. The adapter must be a DistrictAdapter, or
        // the cast throws.
        if (recyclerView.getAdapter() != null) {
            DistrictAdapter catAdp = (DistrictAdapter) recyclerView.getAdapter();
            // An emptied field calls resetFilter rather than filter(""). For example, deleting the
            // last character brings back every district.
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
