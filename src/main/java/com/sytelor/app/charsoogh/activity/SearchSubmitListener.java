/*
 * Starts a search from the toolbar's submit button, reading the search box at click time and
 * passing its text as the "term" extra to SearchActivity, as the keyboard search action does.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import ir.turboo.app.android.R;

class SearchSubmitListener implements View.OnClickListener {
    final DefaultSearchToggleListener toggleListener;

    SearchSubmitListener(DefaultSearchToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void onClick(View view) {
        EditText searchEdt =
                toggleListener.parent.toolbarView.findViewById(R.id.search_edt);
        Intent intent = new Intent(toggleListener.parent, SearchActivity.class);
        intent.putExtra("term", searchEdt.getText().toString());
        toggleListener.parent.startActivity(intent);
    }
}
