/*
 * Closes the category selection screen when its close control is tapped, returning to the activity
 * that launched it.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class CategoryCloseListener implements View.OnClickListener {

    final ActvitySelectCategory activity;

    CategoryCloseListener(ActvitySelectCategory activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
