package app.blog.ui;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.SplashActivity;
import com.sytelor.app.charsoogh.utils.AppSettings;

/**
 * Signs the user out (the stored user is forgotten) and starts the app again from the splash
 * screen, as a guest.
 */
class LogoutClickListener implements View.OnClickListener {
    final ProfileFragment fragment;
    final AppSettings settings;

    LogoutClickListener(ProfileFragment fragment, AppSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        settings.setUserId("");
        settings.setPhoneNumber("");
        settings.setUserEmail("");
        Intent intent = new Intent(fragment.getActivity(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
