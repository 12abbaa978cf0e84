/*
 * Passes the whole text to the owning adapter under the field's meta key after every edit.
 */
package core.listing.app.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the typed value of one form field. */
class FieldTextWatcher implements TextWatcher {
    final NewAdvertiseFieldsAdapter owner;
    final String metaKey;

    FieldTextWatcher(NewAdvertiseFieldsAdapter owner, String metaKey) {
        this.owner = owner;
        this.metaKey = metaKey;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full current text replaces the stored value each time, so the last edit wins, an
        // empty field included.
        owner.setValue(metaKey, s.toString());
    }
}
