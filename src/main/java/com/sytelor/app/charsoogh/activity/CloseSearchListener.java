/*
 * Closes the search screen when its close view is clicked, returning to the screen that opened it.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class CloseSearchListener implements View.OnClickListener {
    final SearchActivity activity;

    CloseSearchListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
