package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The call button of a user's public profile: opens the dialer with their number.
 */
class PhoneCallClickListener implements View.OnClickListener {
    final UserProfileResponseListener listener;
    final String tel;

    PhoneCallClickListener(UserProfileResponseListener listener, String tel) {
        this.listener = listener;
        this.tel = tel;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + tel));
        listener.activity.startActivity(intent);
    }
}
