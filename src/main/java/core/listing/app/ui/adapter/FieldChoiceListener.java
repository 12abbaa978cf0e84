package core.listing.app.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import core.listing.app.ui.model.FieldItem;

/**
 * Keeps a choice filter field's value: the picked option's text ("none matter" counts as none).
 */
class FieldChoiceListener implements AdapterView.OnItemSelectedListener {
    final FieldItem item;

    FieldChoiceListener(FieldItem item) {
        this.item = item;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        item.value = parent.getItemAtPosition(position).toString();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
