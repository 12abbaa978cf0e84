/*
 * Stand-in for the app's backend server: searchContent (fields page, term, city and the list
 * filters) and getCatPosts (the same with catId). A page of the matching ads, newest first.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONException;

import java.util.Map;

class SearchAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws JSONException {
        return data.page(data.filteredPosts(params), params.get("page"));
    }
}
