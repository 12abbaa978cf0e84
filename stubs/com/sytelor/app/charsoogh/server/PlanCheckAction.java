/*
 * Stand-in for the app's backend server: checkUserPlanData (field userId). Whether the user may
 * post one more ad: with plan_submit_enable "on" in the settings it answers from the user's plan
 * (time left, user_plan, amount of ads left; time "finish" when there is none), otherwise posting
 * is free for every user.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Map;

class PlanCheckAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject reply = new JSONObject();
        JSONObject user = PostingAction.userById(data, params.get("userId"));
        reply.put("status", String.valueOf(user != null));
        if (user == null) {
            return reply;
        }
        JSONObject plan = user.optJSONObject("plan");
        if (!data.settings.optString("plan_submit_enable").equals("on")) {
            plan = new JSONObject().put("time", "unlimited").put("amount", "unlimited")
                    .put("user_plan", new JSONObject().put("submit_ad_status", "yes"));
        }
        reply.put("time", time(plan));
        reply.put("user_plan", plan == null ? "{}" : plan.getJSONObject("user_plan").toString());
        reply.put("amount", plan == null ? "0" : plan.getString("amount"));
        return reply;
    }

    /** The days the plan has left ("finish" for none or ended); a bought plan ends on its until date. */
    static String time(JSONObject plan) throws JSONException {
        if (plan == null || !plan.has("until")) {
            return plan == null ? "finish" : plan.getString("time");
        }
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(plan.getString("until")));
        return days < 0 ? "finish" : String.valueOf(days);
    }
}
