/*
 * Click handler on the user profile screen. It opens ProfileActivity with no extras and leaves the
 * current screen on the back stack.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class OpenProfileListener implements View.OnClickListener {
    final UserProfileActivity activity;

    OpenProfileListener(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent in = new Intent(activity, ProfileActivity.class);
        activity.startActivity(in);
    }
}
