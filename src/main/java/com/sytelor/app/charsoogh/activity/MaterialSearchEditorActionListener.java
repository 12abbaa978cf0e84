/*
 * Starts a search from the toolbar text field when the keyboard's search action fires, passing the
 * typed text as the "term" extra.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class MaterialSearchEditorActionListener implements TextView.OnEditorActionListener {
    final BaseToolbarActivity screen;
    final EditText input;

    MaterialSearchEditorActionListener(BaseToolbarActivity screen, EditText input) {
        this.screen = screen;
        this.input = input;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Intent i = new Intent(screen, SearchActivity.class);
            i.putExtra("term", input.getText().toString());
            screen.startActivity(i);
            // Returning true consumes the search action. Any other action returns false, so the
            // default editor handling still runs.
            return true;
        }
        return false;
    }
}
