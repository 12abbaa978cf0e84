/*
 * Click handler on the profile screen that starts PlansActivity, using the profile fragment's host
 * activity as the intent's context.
 */
package app.blog.ui;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.PlansActivity;

class ProfilePlansClickListener
        implements View.OnClickListener {

    final ProfileFragment profile;

    ProfilePlansClickListener(ProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public void onClick( View view) {
        this.profile.startActivity(new Intent(this.profile.getActivity(), PlansActivity.class));
    }
}
