/*
 * Stand-in for the app's backend server (the real one cannot be had): one action of its single
 * endpoint, chosen by the request's "action" field.
 */
package com.sytelor.app.charsoogh.server;

import java.util.Map;

public interface Action {

    /** Answers the request's fields with the reply's JSON (a JSONObject or JSONArray), reading and changing the data. */
    Object handle(Map<String, String> params, StandInData data) throws Exception;
}
