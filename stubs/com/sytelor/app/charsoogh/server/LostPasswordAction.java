/*
 * Stand-in for the app's backend server: lostPassword (no fields). Answers the url of the site's
 * lost-password page, which the app opens in the browser.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.net.URI;
import java.util.Map;

class LostPasswordAction implements Action {

    private final String url;

    LostPasswordAction(URI apiUri) {
        url = apiUri.resolve("my-account/lost-password").toString();
    }

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        return new JSONObject().put("url", url);
    }
}
