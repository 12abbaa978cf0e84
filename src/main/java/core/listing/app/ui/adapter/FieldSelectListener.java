/*
 * Stores the chosen option of a select field in the owning adapter under the field's meta key.
 */
package core.listing.app.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/** Keeps the chosen option of one select field; the empty first choice means none. */
class FieldSelectListener implements AdapterView.OnItemSelectedListener {
    final NewAdvertiseFieldsAdapter owner;
    final String metaKey;
    final List<String> choices;

    FieldSelectListener(NewAdvertiseFieldsAdapter owner, String metaKey, List<String> choices) {
        this.owner = owner;
        this.metaKey = metaKey;
        this.choices = choices;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // choices must be in the same order as the spinner's items, since the spinner's position
        // indexes it directly.
        owner.setValue(metaKey, choices.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
