/*
 * Finishes the toolbar-based activity it was built with whenever the attached view is clicked.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BaseToolbarActivity screen;

    CloseClickListener(BaseToolbarActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.finish();
    }
}
