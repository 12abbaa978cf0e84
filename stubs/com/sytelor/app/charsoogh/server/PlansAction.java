/*
 * Stand-in for the app's backend server: getPlansData (field userId). The membership plans, and
 * the user's own: days left ("0" for less than one, "finish" for none or ended), the plan, the
 * ads left, and the user's token, which a store purchase must carry.
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Map;

class PlansAction implements Action {

    private final PaymentPage page;

    PlansAction(PaymentPage page) {
        this.page = page;
    }

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        JSONObject reply = new JSONObject();
        reply.put("plans", data.plans);
        JSONObject user = page.user(params.get("userId"));
        if (user != null) {
            JSONObject own = user.optJSONObject("plan");
            // A plan given by a purchase ends on its until date; one without keeps its time.
            long days = own == null ? -1 : !own.has("until") ? Long.parseLong(own.getString("time"))
                    : ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(own.getString("until")));
            JSONObject userData = new JSONObject();
            userData.put("time", days < 0 ? "finish" : String.valueOf(days));
            userData.put("user_plan", own == null ? "" : own.getJSONObject("user_plan").toString());
            userData.put("amount", own == null ? "0" : own.getString("amount"));
            userData.put("token", page.token(user));
            reply.put("userData", userData);
        }
        return reply;
    }
}
