/*
 * Opens LoginActivity from the profile fragment when the bound view is clicked.
 */
package app.blog.ui;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.LoginActivity;

class LoginRedirectListener implements View.OnClickListener {
    final ProfileFragment fragment;

    LoginRedirectListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));

    }
}
