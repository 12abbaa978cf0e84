package com.sytelor.app.charsoogh.activity;

import android.view.View;

/**
 * Resend label once the countdown has ended: sends the code again and restarts the countdown.
 */
class ResendCodeClickListener implements View.OnClickListener {
    final ResendCountdown owner;
    final ResendCountdown countdown;

    ResendCodeClickListener(ResendCountdown owner, ResendCountdown countdown) {
        this.owner = owner;
        this.countdown = countdown;
    }

    @Override
    public void onClick(View v) {
        v.setOnClickListener(null);
        v.setEnabled(false);
        owner.activity.sendRequest();
        owner.activity.remainingSeconds = ActivityVerifySms.RESEND_SECONDS;
        owner.handler.post(countdown);
    }
}
