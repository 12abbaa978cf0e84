package com.sytelor.app.charsoogh.utils;

import android.widget.EditText;

import java.util.Locale;

/** The new-ad screen's name for {@link NumberTextWatcher}. */
public class LocaleTextWatcher extends NumberTextWatcher {

    public LocaleTextWatcher(EditText editText, Locale locale, int fractionDigits) {
        super(editText, locale, fractionDigits);
    }
}
