/*
 * Only onTextChanged does any work; the before and after hooks are empty but required by
 * TextWatcher.
 */
package app.blog.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.CityChoiceAdapter;

/**
 * Filters the city list as the user types. It assumes the list's adapter is a CityChoiceAdapter.
 */
class SearchTextWatcher implements TextWatcher {
    final ProfileFragment fragment;
    final RecyclerView list;

    SearchTextWatcher(ProfileFragment fragment, RecyclerView recyclerView) {
        this.fragment = fragment;
        list = recyclerView;
    }

    /**
     * Runs on every edit with the whole current text, not just the change. Clearing the field
     * restores the full list through resetFilter, and an edit made before any adapter is set is
     * ignored.
     */
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        if (list.getAdapter() != null) {
            CityChoiceAdapter cityAdapter = (CityChoiceAdapter) list.getAdapter();
            if (charSequence.toString().length() == 0) {
                cityAdapter.resetFilter();
            } else {
                cityAdapter.filter(charSequence.toString());
            }
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    public void afterTextChanged(Editable editable) {
    }
}
