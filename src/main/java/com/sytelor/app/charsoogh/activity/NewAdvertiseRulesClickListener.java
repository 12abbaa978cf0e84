/*
 * Opens ActivityPage to show the rules: the title extra comes from the rules_an_regulation_2
 * string and the pageId extra from the rules page id in the activity's settings.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import ir.turboo.app.android.R;

class NewAdvertiseRulesClickListener implements View.OnClickListener {
    final ActivityNewAdvertise activity;

    NewAdvertiseRulesClickListener(ActivityNewAdvertise newAdvertiseActivity) {
        activity = newAdvertiseActivity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, ActivityPage.class);
        i.putExtra("title", activity.getString(R.string.rules_an_regulation_2));
        i.putExtra("pageId", activity.settings.getRulesPageId());
        activity.startActivity(i);
    }
}
