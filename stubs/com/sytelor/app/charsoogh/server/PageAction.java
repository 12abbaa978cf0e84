/*
 * Stand-in for the app's backend server: getPageDetails (field pageId). A static page of the
 * site, {title, desc} with desc in HTML; an unknown page is an error.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONException;

import java.util.Map;

class PageAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws JSONException {
        for (int i = 0; i < data.pages.length(); i++) {
            if (data.pages.getJSONObject(i).getString("id").equals(params.get("pageId"))) {
                return data.pages.getJSONObject(i);
            }
        }
        throw new IllegalArgumentException("no page " + params.get("pageId"));
    }
}
