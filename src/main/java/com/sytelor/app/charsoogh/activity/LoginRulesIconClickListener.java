/*
 * Opens the rules page from the login screen's rules icon, with the same title and page id as the
 * rules text link.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import ir.turboo.app.android.R;

class LoginRulesIconClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginRulesIconClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent mIntent = new Intent(activity, ActivityPage.class);
        mIntent.putExtra("title", activity.getString(R.string.rules_and_regulation));
        // The page id comes from the session when the icon is tapped.
        mIntent.putExtra("pageId", activity.session.getRulesPageId());
        activity.startActivity(mIntent);
    }
}
