/*
 * Submits a new advertise once the inputs are valid and the fields adapter reports no missing
 * required field. Otherwise it shows a warning and rebuilds the fields list with a new adapter.
 * That adapter gets the same field list and data plus the first missing position. It then hides
 * the keyboard and clears focus.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import core.listing.app.ui.adapter.NewAdvertiseFieldsAdapter;

import ir.turboo.app.android.R;

import org.json.JSONException;

class NewAdvertiseSubmitClickListener implements View.OnClickListener {
    final ActivityNewAdvertise advertise;

    NewAdvertiseSubmitClickListener(ActivityNewAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public void onClick(View v) {
        // If basic validation fails, the click ends here and this listener shows no message.
        if (!advertise.validateInputs()) return;
        // a negative position means no required field is missing
        if (advertise.fieldsRecycler.getAdapter() != null && ((NewAdvertiseFieldsAdapter) advertise.fieldsRecycler.getAdapter()).getFirstMissingPosition() < 0) {
            // A JSONException while building the submission is only printed, and nothing is shown
            // to the user.
            try {
                advertise.submitAdvertise();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(advertise, advertise.getString(R.string.should_enter_force_fields), Toast.LENGTH_LONG).show();
            // With no adapter at all, the warning toast is the only effect.
            if (advertise.fieldsRecycler.getAdapter() != null) {
                // The missing position is read before the old adapter is removed, because the
                // rebuilt adapter needs it.
                int pos = ((NewAdvertiseFieldsAdapter) advertise.fieldsRecycler.getAdapter()).getFirstMissingPosition();
                NewAdvertiseFieldsAdapter adapter = (NewAdvertiseFieldsAdapter) advertise.fieldsRecycler.getAdapter();
                // Both the adapter and the layout manager are cleared and then set again, so the
                // list is laid out anew from the rebuilt adapter.
                advertise.fieldsRecycler.setAdapter(null);
                advertise.fieldsRecycler.setLayoutManager(null);
                NewAdvertiseFieldsAdapter rebuilt = new NewAdvertiseFieldsAdapter(advertise, adapter.fieldList, adapter.fieldData, pos);
                advertise.fieldsRecycler.setLayoutManager(new LinearLayoutManager(advertise, RecyclerView.VERTICAL, false));
                advertise.fieldsRecycler.setAdapter(rebuilt);
                InputMethodManager imm = (InputMethodManager) advertise.getSystemService(Context.INPUT_METHOD_SERVICE);
                //Find the currently focused view, so we can grab the correct window token from it.
                View view = advertise.getCurrentFocus();
                //If no view currently has focus, create a new one, just so we can grab a window token from it
                if (view == null) {
                    view = new View(advertise);
                }
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                advertise.fieldsRecycler.clearFocus();
            }
        }
    }
}
