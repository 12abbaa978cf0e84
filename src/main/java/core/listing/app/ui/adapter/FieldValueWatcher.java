/*
 * Writes the whole text into the FieldItem after each edit; that item is the one FieldsAdapter
 * keeps and returns from getFields, so the change shows there at once.
 */
package core.listing.app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import core.listing.app.ui.model.FieldItem;

/**
 * Keeps a typed filter field's value as the user types.
 */
class FieldValueWatcher implements TextWatcher {
    final FieldItem item;

    FieldValueWatcher(FieldItem item) {
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        item.value = s.toString();
    }
}
