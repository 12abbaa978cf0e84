/*
 * Reacts to category spinner choices on the sort screen. The first entry clears the fields list
 * and the field data. Any other entry sets the category id and loads that category's fields.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.AdapterView;

class SortSpinnerItemListener implements AdapterView.OnItemSelectedListener {
    final SortActivity activity;

    SortSpinnerItemListener(SortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            activity.fieldsRecycler.setAdapter(null);
            activity.fieldsData = null;
        } else {
            String[] i = (String[]) activity.categorySpinner.getItemAtPosition(position);
            activity.categoryId = i[0];
            // keep the passed-in field data only on the first selection
            if (activity.categorySelectCount > 0) {
                activity.fieldsData = null;
            }
            activity.categorySelectCount++;
            activity.loadCategoryFields();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // With nothing selected, the spinner falls back to its first entry and the field data is
        // dropped.
        activity.categorySpinner.setSelection(0);
        activity.fieldsData = null;
    }
}
