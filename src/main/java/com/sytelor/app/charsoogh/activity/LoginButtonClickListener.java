/*
 * Login button handler. It accepts the normalized phone number only if it begins with "0" and has
 * more than 10 characters, and then requests the registration SMS; otherwise it marks the field
 * with an error and shows a toast.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.Toast;

import com.sytelor.app.charsoogh.utils.General;
import com.sytelor.app.charsoogh.utils.NumberFormatter;

import ir.turboo.app.android.R;

class LoginButtonClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginButtonClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String number = NumberFormatter.normalize(activity.phoneInput.getText().toString());
        // For example, "01234567890" (11 characters) passes, while "1234567890" fails both tests.
        if (number.startsWith("0") && number.length() > 10) {
            activity.sendRegisterSms();
        } else {
            activity.phoneInput.setError(activity.getString(R.string.incorrect_number));
            Toast.makeText(activity, activity.getString(R.string.wrong_number_notice), Toast.LENGTH_SHORT).show();
        }
        General.hideKeyboard(activity);
    }
}
