/*
 * Checks the profile form's email before saving. An empty field or a value accepted by
 * isValidEmail goes on to saveProfile; anything else only shows a toast.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.Toast;

import ir.turboo.app.android.R;

class ProfileSaveClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    ProfileSaveClickListener(ProfileActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (!(activity.emailEt.getText().toString().length() == 0 || ProfileActivity.isValidEmail(activity.emailEt.getText().toString()))) {
            Toast.makeText(activity, activity.getString(R.string.please_enter_your_email_correctly), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.saveProfile();
    }
}
