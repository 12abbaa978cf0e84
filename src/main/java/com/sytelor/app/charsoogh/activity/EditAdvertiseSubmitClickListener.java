package com.sytelor.app.charsoogh.activity;

import android.view.View;

/**
 * Save button of the edit-ad form: sends the changes once the basic inputs and the required
 * fields are filled in.
 */
class EditAdvertiseSubmitClickListener implements View.OnClickListener {
    final ActivityEditAdvertise activity;

    EditAdvertiseSubmitClickListener(ActivityEditAdvertise activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInputs()) {
            activity.submitAdvertise();
        }
    }
}
