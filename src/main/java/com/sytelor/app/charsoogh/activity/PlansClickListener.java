/*
 * Sends the user from category selection to the plans screen and finishes the selecting activity,
 * so that screen is removed from the back stack.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class PlansClickListener implements View.OnClickListener {
    final ActvitySelectCategory activity;

    PlansClickListener(final ActvitySelectCategory actvitySelectCategory) {

        activity = actvitySelectCategory;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity,PlansActivity.class));
        activity.finish();
    }
}
