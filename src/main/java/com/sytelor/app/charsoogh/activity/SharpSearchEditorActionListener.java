/*
 * Starts SearchActivity with the field's text as "term" when the keyboard's search action fires.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

class SharpSearchEditorActionListener implements TextView.OnEditorActionListener {
    final BaseToolbarActivity searchHost;
    final EditText text;

    SharpSearchEditorActionListener(BaseToolbarActivity searchHost, EditText text) {
        this.searchHost = searchHost;
        this.text = text;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handle = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Intent intent = new Intent(searchHost, SearchActivity.class);
            intent.putExtra("term", text.getText().toString());
            searchHost.startActivity(intent);
            handle = true;
        }
        // Returning true marks the search action as consumed. Any other action returns false, so
        // the default editor handling still runs.
        return handle;
    }
}
