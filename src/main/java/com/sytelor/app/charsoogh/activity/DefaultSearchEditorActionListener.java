/*
 * Starts a search from the toolbar's text box when the keyboard's search action fires, passing the
 * typed text as the "term" extra to SearchActivity.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class DefaultSearchEditorActionListener implements TextView.OnEditorActionListener {
    final BaseToolbarActivity parent;
    final EditText text;

    DefaultSearchEditorActionListener(BaseToolbarActivity parent, EditText text) {
        this.parent = parent;
        this.text = text;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent e) {
        // Returning false for any other action lets the text view fall back to its default
        // handling, such as moving focus or closing the keyboard.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Intent intent = new Intent(parent, SearchActivity.class);
            intent.putExtra("term", text.getText().toString());
            parent.startActivity(intent);
            return true;
        }
        return false;
    }
}
