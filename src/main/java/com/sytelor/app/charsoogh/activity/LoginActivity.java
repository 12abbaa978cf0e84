package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.sytelor.app.charsoogh.utils.General;
import com.sytelor.app.charsoogh.utils.NumberFormatter;

import ir.turboo.app.android.R;

/**
 * Login by phone number: the server sends an SMS code to the number, and ActivityVerifySms checks
 * it. Also opens the rules page and the website's lost-password page.
 */
public class LoginActivity extends BaseScreenActivity {
    EditText phoneInput;
    /** The same field as phoneInput; LoginResponse reads it under this name. */
    EditText phoneEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setupToolbar(this, getString(R.string.label_login), "");
        phoneInput = findViewById(R.id.phone_et);
        phoneEditText = phoneInput;
        findViewById(R.id.submit_btn).setOnClickListener(new LoginButtonClickListener(this));
        findViewById(R.id.send_iv).setOnClickListener(new LoginClickListener(this));
        findViewById(R.id.rules_tv).setOnClickListener(new LoginRulesClickListener(this));
        findViewById(R.id.rules_iv).setOnClickListener(new LoginRulesIconClickListener(this));
        findViewById(R.id.lost_password_tv).setOnClickListener(new LostPasswordClickListener(this));
        hideLoading();
    }

    /** Asks the server to send the registration SMS to the typed number. */
    void sendRegisterSms() {
        showLoading();
        com.android.volley.Request<String> request = new SendRegisterSmsRequest(this, 1, General.getInstance().getApiUrl(),
                new LoginResponse(this), new RegisterSmsErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** The same check as the main button: a normalized number that starts with 0 and has 11 digits or more. */
    boolean validateInputs() {
        String number = NumberFormatter.normalize(phoneInput.getText().toString());
        if (number.startsWith("0") && number.length() > 10) {
            return true;
        }
        phoneInput.setError(getString(R.string.incorrect_number));
        Toast.makeText(this, getString(R.string.wrong_number_notice), Toast.LENGTH_SHORT).show();
        return false;
    }

    void login() {
        General.hideKeyboard(this);
        sendRegisterSms();
    }

    /** Asks the server for the website's lost-password page, which OpenUrlResponse opens. */
    void lostPassword() {
        showLoading();
        com.android.volley.Request<String> request = new LostPasswordRequest(this, 1, General.getInstance().getApiUrl(),
                new OpenUrlResponse(this), new LostPasswordErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
