package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

/**
 * Checks the SMS code sent to the number from LoginActivity: an existing user logs in, a new one
 * registers. The code can be sent again once the countdown ends.
 */
public class ActivityVerifySms extends BaseScreenActivity {
    /** Seconds before the code can be sent again. */
    static final int RESEND_SECONDS = 60;

    String phoneNumber;
    String userExists;
    int remainingSeconds;
    TextView resendTextView;
    EditText codeInput;
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_sms);
        setupToolbar(this, getString(R.string.verify_title), "");
        phoneNumber = getIntent().getStringExtra("number");
        userExists = getIntent().getStringExtra("exist");
        ((TextView) findViewById(R.id.number_tv)).setText(phoneNumber);
        codeInput = findViewById(R.id.code_et);
        resendTextView = findViewById(R.id.resend_tv);
        resendTextView.setEnabled(false);
        findViewById(R.id.verify_btn).setOnClickListener(new VerifyClickListener(this));
        hideLoading();
        remainingSeconds = RESEND_SECONDS;
        handler.post(new ResendCountdown(this, handler));
    }

    /** Sends the typed code for the number. */
    void verify() {
        General.hideKeyboard(this);
        sendVerifyRequest(phoneNumber, codeInput.getText().toString());
    }

    void sendVerifyRequest(String number, String code) {
        showLoading();
        com.android.volley.Request<String> request = new SmsVerifyRequest(this, 1, General.getInstance().getApiUrl(),
                new VerifySmsResponse(this, number), new VerifyErrorListener(this, number, code), number, code);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** Sends the SMS code again. */
    void sendRequest() {
        showLoading();
        com.android.volley.Request<String> request = new ResendSmsRequest(this, 1, General.getInstance().getApiUrl(),
                new ResendCodeResponseListener(this), new VerifySmsErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
