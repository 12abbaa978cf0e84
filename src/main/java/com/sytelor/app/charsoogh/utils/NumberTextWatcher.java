/*
 * Regroups a number field's digits after every edit. The text is reduced to ASCII digits,
 * formatted with grouping by the locale's NumberFormat, and written back with the cursor at the
 * end.
 */
package com.sytelor.app.charsoogh.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

/** Groups the digits of a price field as it is typed ("1500000" shows as "1,500,000"). */
public class NumberTextWatcher implements TextWatcher {

    final EditText editText;
    final NumberFormat format;

    public NumberTextWatcher(EditText editText, Locale locale, int fractionDigits) {
        this.editText = editText;
        this.format = NumberFormat.getNumberInstance(locale);
        this.format.setMaximumFractionDigits(fractionDigits);
        this.format.setGroupingUsed(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Persian or Arabic-Indic digits become ASCII and every other character, separators
        // included, is dropped; e.g. typing "1,5000" gives "15000", shown as "15,000" with an
        // English locale.
        String digits = NumberFormatter.toAsciiDigits(s.toString()).replaceAll("[^0-9]", "");
        String grouped = digits.length() == 0 ? "" : format.format(new BigDecimal(digits));
        if (!grouped.equals(s.toString())) {
            // The listener is off while the text is replaced, or setText would call
            // afterTextChanged again from inside itself.
            editText.removeTextChangedListener(this);
            editText.setText(grouped);
            editText.setSelection(grouped.length());
            editText.addTextChangedListener(this);
        }
    }
}
