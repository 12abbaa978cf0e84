/*
 * A click starts ProfileActivity, using the fragment's activity at click time as the Intent's
 * context; the listener keeps no state besides the fragment.
 */
package app.blog.ui;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.ProfileActivity;

/**
 * Opens the signed-in user's own profile for editing.
 */
class ProfileClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    ProfileClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), ProfileActivity.class));
    }
}
