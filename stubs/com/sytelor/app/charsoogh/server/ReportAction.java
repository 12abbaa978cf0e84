/*
 * Stand-in for the app's backend server: reportPost (fields postId, msg). A report of at least 6
 * letters on a known ad is kept.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.time.LocalDate;
import java.util.Map;

class ReportAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        String msg = params.getOrDefault("msg", "").trim();
        if (PostingAction.postById(data, params.getOrDefault("postId", "")) == null || msg.length() < 6) {
            return new JSONObject().put("status", "false");
        }
        data.reports.add(new JSONObject().put("postId", params.get("postId")).put("msg", msg).put("date", LocalDate.now().toString()));
        return new JSONObject().put("status", "true");
    }
}
