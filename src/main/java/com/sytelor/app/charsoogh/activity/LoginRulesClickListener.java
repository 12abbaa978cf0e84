/*
 * Opens ActivityPage on the rules page. It passes the localized rules title as the "title" extra
 * and the page id held by the activity's session as the "pageId" extra.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import ir.turboo.app.android.R;

class LoginRulesClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginRulesClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ActivityPage.class);
        intent.putExtra("title", activity.getString(R.string.rules_and_regulation));
        intent.putExtra("pageId", activity.session.getRulesPageId());
        activity.startActivity(intent);
    }
}
