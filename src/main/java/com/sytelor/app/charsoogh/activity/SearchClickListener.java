package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import ir.turboo.app.android.R;

class SearchClickListener implements View.OnClickListener {

    final FragmentHost owner;

    SearchClickListener(FragmentHost owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        EditText searchEdt = ((EditText) owner.activity.searchRoot.findViewById(R.id.search_edt));
        Intent intent = new Intent(owner.activity, SearchActivity.class);
        // The current search text is sent as "term", even when empty.
        intent.putExtra("term", searchEdt.getText().toString());
        owner.activity.startActivity(intent);

    }

}
