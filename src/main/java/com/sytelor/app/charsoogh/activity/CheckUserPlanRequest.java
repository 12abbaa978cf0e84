/*
 * A Volley string request that asks the server for the user's plan data. It sends the action name
 * and the stored user id as form parameters.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class CheckUserPlanRequest extends com.android.volley.toolbox.StringRequest {
    final  ActvitySelectCategory activity;
    /**
     * The int is the HTTP method and the string is the URL; both go straight to StringRequest
     * along with the listeners.
     */
    CheckUserPlanRequest(ActvitySelectCategory a, int post, String j, com.android.volley.Response.Listener string, com.android.volley.Response.ErrorListener map) {
        super(post, j, string, map);
        activity = a;
    }

    @Override
    protected Map<String, String> getParams() {
        String action = "action";
        Map<String, String> params = new HashMap<>();
        params.put(action, "checkUserPlanData");
        params.put("userId", activity.settings.getUserId());


        return params;
    }
}
