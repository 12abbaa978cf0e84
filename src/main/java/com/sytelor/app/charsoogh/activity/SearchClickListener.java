/*
 * Starts the search screen with whatever text is in the toolbar's search field, passed as the
 * "term" extra.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import ir.turboo.app.android.R;

class SearchClickListener implements View.OnClickListener {

    final MaterialSearchToggleClickListener owner;

    SearchClickListener(MaterialSearchToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        EditText searchEdt = ((EditText) owner.screen.toolbarView.findViewById(R.id.search_edt));
        Intent intent = new Intent(owner.screen, SearchActivity.class);
        // An empty field still launches the search, with an empty term.
        intent.putExtra("term", searchEdt.getText().toString());
        owner.screen.startActivity(intent);

    }

}
