package app.blog.ui;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.PlansActivity;

/**
 * Opens the membership plans screen. The profile shows this entry only to logged-in users whose
 * plans status is "on".
 */
class ProfilePlansClickListener
        implements View.OnClickListener {

    final ProfileFragment profile;

    ProfilePlansClickListener(ProfileFragment profileFragmentVar) {
        this.profile = profileFragmentVar;
    }

    @Override
    public void onClick( View view) {
        this.profile.startActivity(new Intent(this.profile.getActivity(), PlansActivity.class));
    }
}
