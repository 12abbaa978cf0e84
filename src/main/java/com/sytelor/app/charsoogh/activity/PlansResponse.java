/*
 * Builds the plans screen from the plans reply in three steps: the plan list with its store SKUs,
 * the user's current plan status, and billing setup on the bazaar market. Each of the first two
 * steps swallows its own errors, so a bad plans array still lets the status show, and the reverse.
 * An empty or "false" reply, unreadable JSON, or a failure in the market step reaches the outer
 * catch and offers a reload.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.PlanAdapter;
import app.model.PlanInfo;
import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PlansResponse implements com.android.volley.Response.Listener<String> {
    final PlansActivity activity;

    PlansResponse(PlansActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String r) {
        activity.hideLoading();
        try {
            // An empty body or a literal false, with case ignored, is treated like bad JSON and
            // goes to the reload dialog.
            if (r.equalsIgnoreCase("") || r.equalsIgnoreCase("false")) throw new Exception();
            List<PlanInfo> planInfos = new ArrayList<PlanInfo>();
            JSONObject jsonObject = new JSONObject(r);
            try {
                // Each escaped \" in the plans text is turned back into a plain quote before it is
                // parsed as an array.
                JSONArray jsonArray = new JSONArray(jsonObject.get("plans").toString().replace("\\\"", "\""));
                // Each plan's id is its index i, which is also its slot in skus. An entry that
                // fails to read is left out of the list and leaves its skus slot null.
                PlansActivity.skus = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        planInfos.add(new PlanInfo(
                                i + "",
                                jsonObject1.get("plan_name").toString(),
                                jsonObject1.get("plan_description").toString(),
                                jsonObject1.get("plan_price").toString(),
                                jsonObject1.get("plan_days").toString(),
                                jsonObject1.get("visit_contact_status").toString(),
                                jsonObject1.get("submit_ad_status").toString(),
                                jsonObject1.get("adv_amount").toString(),
                                jsonObject1.get("plan_profile_status").toString()
                        ));
                        // Read after the plan is added, so a missing bazar_sku keeps the plan in
                        // the list with a null SKU.
                        PlansActivity.skus[i] = jsonObject1.get("bazar_sku").toString().trim();
                    } catch (Exception ignored) {

                    }
                }
                // On a reload, the old adapter is detached first, then a fresh vertical layout
                // manager and adapter are set.
                if (activity.recyclerView.getAdapter() != null) activity.recyclerView.setAdapter(null);
                activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                activity.recyclerView.stopScroll();
                // Caching as many item views as there are plans keeps cards that scroll off-screen
                // instead of rebinding them.
                activity.recyclerView.setItemViewCacheSize(planInfos.size());
                activity.recyclerView.setAdapter(new PlanAdapter(activity, planInfos));
            } catch (Exception ignored) {
            }

            try {
                JSONObject userData = jsonObject.getJSONObject("userData");
                TextView hasPlanTextView = activity.findViewById(R.id.plan_status);

                String time = userData.get("time").toString();
                // Read right after time, so it is kept even if user_plan or the fields below fail;
                // a missing time skips it.
                activity.token = userData.get("token").toString();
                String userPlan = userData.get("user_plan").toString();
                // A time of finish marks the plan expired and hides the current-plan card. Other
                // values give the remaining time.
                if (time.equalsIgnoreCase("finish")) {
                    activity.planExpired = true;
                    activity.findViewById(R.id.card_if_buy).setVisibility(View.GONE);
                    hasPlanTextView.setText(R.string.no_plan_desc);
                } else {
                    activity.planExpired = false;
                    activity.findViewById(R.id.card_if_buy).setVisibility(View.VISIBLE);
                    String s = userData.get("amount").toString();
                    String text = "";
                    // "0" shows the less-than-a-day text. Any other value replaces xx in the
                    // days-left template; for example, "12" puts 12 there.
                    if (time.equalsIgnoreCase("0")) {
                        text += activity.getString(R.string.less_than_one_day);
                    } else {
                        text += activity
                                .getString(R.string.days_left_from_plan)
                                .replace("xx", time);
                    }
                    // user_plan holds its own JSON text, parsed here to check whether the plan
                    // allows submitting ads.
                    JSONObject jsonObject1 = new JSONObject(userPlan);
                    text = text + "\n";
                    if (jsonObject1.get("submit_ad_status").toString().equalsIgnoreCase("yes")) {
                        // Only the literal unlimited, with case ignored, is swapped for the
                        // localized word; a number goes into the template unchanged.
                        if (s.equalsIgnoreCase("unlimited"))
                            s = activity.getResources().getString(R.string.unlimited);
                        text += activity
                                .getString(R.string.amount_of_ads_left)
                                .replace("xx", s);
                    } else {
                        text += activity.getString(R.string.no_ad_permission);
                    }
                    hasPlanTextView.setText(text);
                }
            } catch (Exception ignored) {
            }
            // Billing is set up only on the bazaar market, and only when that store's package is
            // installed.
            if (activity.session.getMarket().equalsIgnoreCase("bazaar")) {
                if (activity.isPackageInstalled("com.farsitel.bazaar", activity.getPackageManager())) {
                    activity.setupBilling();
                }
            }
        } catch (Exception e) {
            // The reload action is a PlansReloadRunnable built from this listener.
            activity.showRetryDialog(new PlansReloadRunnable(this));
        }
    }
}
