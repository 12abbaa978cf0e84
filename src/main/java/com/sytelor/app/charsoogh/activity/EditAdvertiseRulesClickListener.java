/*
 * Handles taps on the edit-ad form's rules link by launching the page screen for the rules.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import ir.turboo.app.android.R;

class EditAdvertiseRulesClickListener implements View.OnClickListener {

    final ActivityEditAdvertise editAdvertise;


    EditAdvertiseRulesClickListener(ActivityEditAdvertise editAdvertise) {
        this.editAdvertise = editAdvertise;
    }


    @Override
    public void onClick(View view) {
        // Opens ActivityPage with the rules title from resources and the page id from settings.
        Intent p = new Intent(editAdvertise, ActivityPage.class);
        p.putExtra("title", editAdvertise.getString(R.string.rules_and_regulation));
        // The page id is read from the activity's settings at tap time, not when the listener is
        // built.
        p.putExtra("pageId", editAdvertise.settings.getRulesPageId());
        editAdvertise.startActivity(p);
    }
}
