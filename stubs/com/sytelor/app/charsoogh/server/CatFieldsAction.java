/*
 * Stand-in for the app's backend server: getCatFields (fields catId, city, and postId when an ad
 * is edited). The category's fields (meta_key, title, type, options, required; with the ad's
 * value when editing), the districts of the cities, and as premium the category's posting fee
 * (upgrade_prices.category_fees, "0" when it has none).
 */
package com.sytelor.app.charsoogh.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

class CatFieldsAction implements Action {

    @Override
    public Object handle(Map<String, String> params, StandInData data) throws Exception {
        String catId = params.getOrDefault("catId", "");
        JSONObject post = params.containsKey("postId") ? PostingAction.postById(data, params.get("postId")) : null;
        JSONArray definitions = data.catFields.optJSONArray(catId);
        JSONArray fields = new JSONArray();
        for (int i = 0; definitions != null && i < definitions.length(); i++) {
            JSONObject field = new JSONObject(definitions.getJSONObject(i).toString());
            if (post != null) {
                field.put("value", PostingAction.fieldValue(post, field.getString("meta_key")));
            }
            fields.put(field);
        }
        JSONObject reply = new JSONObject();
        reply.put("districts", data.districts);
        reply.put("fields", fields);
        JSONObject fees = data.upgradePrices.optJSONObject("category_fees");
        reply.put("premium", new JSONObject().put("price", fees == null ? "0" : fees.optString(catId, "0")).put("settedCat", catId));
        return reply;
    }
}
