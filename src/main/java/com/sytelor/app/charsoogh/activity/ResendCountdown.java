/*
 * Counts down the seconds before an SMS code may be resent, one step per run. Each run lowers the
 * activity's remainingSeconds, updates the label and reposts itself a second later. When the count
 * reaches zero, the label becomes a clickable resend link.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.os.Handler;

import ir.turboo.app.android.R;

class ResendCountdown implements Runnable {
    final ActivityVerifySms activity;
    final Handler handler;

    ResendCountdown(ActivityVerifySms activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        activity.remainingSeconds--;
        // Checks for exactly zero, so remainingSeconds must start above zero. Starting at 60 gives
        // 59 runs that show the template, and the link appears on the 60th run.
        if (activity.remainingSeconds == 0) {
            activity.resendTextView.setText(activity.getString(R.string.click_here_for_resend));
            activity.resendTextView.setTextColor(Color.BLACK);
            activity.resendTextView.setClickable(true);
            activity.resendTextView.setEnabled(true);
            activity.resendTextView.setOnClickListener(new ResendCodeClickListener(this, this));
        } else {
            activity.resendTextView.setText(
                    activity.getString(R.string.resend_code_template).replace("xx", activity.remainingSeconds + ""));
            handler.postDelayed(this, 1000);
        }
    }
}
