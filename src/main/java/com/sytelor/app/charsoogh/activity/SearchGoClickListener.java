/*
 * On click, reads the text in the toolbar's search_edt and starts SearchActivity with it as the
 * "term" extra. The text is read at click time, and an empty field still starts a search.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import ir.turboo.app.android.R;

class SearchGoClickListener implements View.OnClickListener {
    final SharpSearchToggleClickListener listener;

    SearchGoClickListener(SharpSearchToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        EditText edt = (EditText) listener.searchHost.toolbarView.findViewById(R.id.search_edt);
        Intent intent = new Intent(listener.searchHost, SearchActivity.class);
        intent.putExtra("term", edt.getText().toString());
        listener.searchHost.startActivity(intent);
    }
}
