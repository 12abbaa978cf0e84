/*
 * Stand-in for the app's backend server: getHomePosts (fields page, city). A page of the city's
 * newest ads.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONException;

import java.util.Map;

class HomePostsAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws JSONException {
        return data.page(data.publishedPosts(params.get("city")), params.get("page"));
    }
}
