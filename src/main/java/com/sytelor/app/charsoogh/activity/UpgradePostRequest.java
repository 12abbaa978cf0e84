/*
 * Volley string request that asks the server to upgrade a post. premium, featured and ladder are
 * each sent only when non-null. postId, the user id and the token are read from the activity when
 * Volley builds the body.
 */
package com.sytelor.app.charsoogh.activity;

import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import java.util.HashMap;
import java.util.Map;

class UpgradePostRequest extends com.android.volley.toolbox.StringRequest {
    final UpgradeActivity activity;
    final String premium;
    final String featured;
    final String ladder;

    UpgradePostRequest(UpgradeActivity activity, int method, String url, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String premium, String featured, String ladder) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.premium = premium;
        this.featured = featured;
        this.ladder = ladder;
    }

    // Request parameters.
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("action", "upgradePost");
        params.put("postId", activity.postId + "");
        // data joins postId, the EXTRA string resource and the user id in that order, then passes
        // the result through General.encrypt and then General.encode. For example, postId "12" and
        // user "7" give "12" + EXTRA + "7".
        params.put("data", General.encode(activity, General.encrypt(activity, activity.postId + activity.getString(R.string.EXTRA) + activity.settings.getUserId())));
        if (premium != null)
            params.put("premium", premium);
        if (featured != null)
            params.put("featured", featured);
        if (ladder != null)
            params.put("ladder", ladder);
        // The token is built from the activity's current token each time the parameters are
        // built.
        params.put("token", General.createToken(activity, activity.token));

        return params;
    }
}
