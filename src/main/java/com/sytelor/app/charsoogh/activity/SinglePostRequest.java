/*
 * Volley request that fetches one ad by its post id. It also sends a city filter and, when plans
 * apply, the user id.
 */
package com.sytelor.app.charsoogh.activity;

import java.util.HashMap;
import java.util.Map;

class SinglePostRequest extends com.android.volley.toolbox.StringRequest {
    final ActivitySingleAdvertise advertise;

    SinglePostRequest(ActivitySingleAdvertise advertise, int method, String url, com.android.volley.Response.Listener<String> responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.advertise = advertise;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("action", "getSinglePost");
        // With allCities set, the city is sent as "-1"; otherwise it is the session's city id.
        params.put("city", advertise.allCities ? "-1" : advertise.session.getCityId());
        // userForPlan is added only when plans are "on", the user is logged in and the plan bypass
        // is not "on". Both status checks ignore case.
        if (advertise.session.getPlansStatus().equalsIgnoreCase("on")) {
            if (advertise.session.isLoggedIn() && !advertise.session.getPlanBypassStatus().equalsIgnoreCase("on"))
                params.put("userForPlan", advertise.session.getUserId());
        }
        params.put("postId", advertise.postId);
        return params;
    }
}
