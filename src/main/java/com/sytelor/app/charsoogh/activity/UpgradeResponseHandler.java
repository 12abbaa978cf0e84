/*
 * Applies the upgrade-options reply to the upgrade screen. It stores the post status, the category
 * price and the paid flag, then decides which payment cards are visible. A category price other
 * than empty or "0" switches to category payment: unless is_paid is yes, only that card shows and
 * it is clicked at once. It then fills the ladder, featured and total prices, may start store
 * billing, and reads the optional token and title.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import ir.turboo.app.android.R;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

class UpgradeResponseHandler implements com.android.volley.Response.Listener<String> {
    final UpgradeActivity activity;

    UpgradeResponseHandler(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Loading is hidden before any parsing, so it is cleared on both the success path and the
        // retry path.
        activity.hideLoading();
        try {
            JSONObject jsnObj = new JSONObject(response);
            activity.postStatus = jsnObj.get("post_status").toString();
            activity.catPrice = jsnObj.get("cat_price").toString();
            if (!activity.catPrice.equalsIgnoreCase("") && !activity.catPrice.equalsIgnoreCase("0")) {
                // post_cat and setted_cat are read only for a priced category. With no category
                // price they keep their earlier values.
                activity.postCat = jsnObj.get("post_cat").toString();
                activity.settedCat = jsnObj.get("setted_cat").toString();
            }
            activity.isPaid = jsnObj.get("is_paid").toString();
            if (!activity.catPrice.equalsIgnoreCase("") && !activity.catPrice.equalsIgnoreCase("0")) {
                if (!activity.isPaid.equalsIgnoreCase("yes")) {
                    activity.featuredCard.setVisibility(View.GONE);
                    activity.ladderCard.setVisibility(View.GONE);
                    activity.ladderFeaturedCard.setVisibility(View.GONE);
                    activity.catPayCard.setVisibility(View.VISIBLE);
                    // callOnClick runs the category card's click handler right away, as if it had
                    // been tapped.
                    activity.catPayCard.callOnClick();
                } else {
                    activity.catPayCard.setVisibility(View.GONE);
                    activity.featuredCard.setVisibility(View.VISIBLE);
                    activity.ladderCard.setVisibility(View.VISIBLE);
                    activity.ladderFeaturedCard.setVisibility(View.VISIBLE);
                }
            } else {
                activity.catPayCard.setVisibility(View.GONE);
            }

            // getString makes featured a required key. If it is missing, the reply goes to the
            // retry path after the cards above have already been set.
            activity.featured = jsnObj.getString("featured");

            // An ad that is already featured loses both featured options, even if the category
            // branch above just showed them.
            if (activity.featured.equalsIgnoreCase("true")) {
                activity.featuredCard.setVisibility(View.GONE);
                activity.ladderFeaturedCard.setVisibility(View.GONE);
            }

            // Billing starts only when the session's market setting matches and that store's
            // package is installed on the device.
            if (activity.session.getMarket().equalsIgnoreCase("bazaar") && activity.isPackageInstalled("com.farsitel.bazaar", activity.getPackageManager()))
                activity.initBazaarBilling();

            try {
                // counts the payment options without a price; all three missing shows the no-payment notice
                int missingPrices;
                // A missing ladder price also hides the combined ladder-featured card. A
                // non-numeric price throws NumberFormatException, which the catch below takes, so
                // the later prices stay unset.
                if (!jsnObj.get("ladder_price").toString().equalsIgnoreCase("") && !jsnObj.get("ladder_price").toString().equalsIgnoreCase("0")) {
                    activity.ladderPrice = Integer.parseInt(jsnObj.get("ladder_price").toString());
                    activity.ladderPriceText.setText(jsnObj.get("ladder_price") + " " + activity.session.getCurrency());
                    missingPrices = 0;
                } else {
                    activity.ladderCard.setVisibility(View.GONE);
                    activity.ladderFeaturedCard.setVisibility(View.GONE);
                    missingPrices = 1;
                }
                if (!jsnObj.get("featured_price").toString().equalsIgnoreCase("") && !jsnObj.get("featured_price").toString().equalsIgnoreCase("0")) {
                    activity.featuredPrice = Integer.parseInt(jsnObj.get("featured_price").toString());
                    activity.featuredPriceText.setText(jsnObj.get("featured_price") + " " + activity.session.getCurrency());
                } else {
                    activity.featuredCard.setVisibility(View.GONE);
                    missingPrices++;
                }
                // The total appears only when both prices were set; for example, ladder 3000 and
                // featured 2000 show 5000 followed by the currency.
                if (missingPrices == 0) {
                    int total = activity.ladderPrice + activity.featuredPrice;
                    activity.totalPriceText.setText(total + " " + activity.session.getCurrency());
                }
                if (!activity.catPrice.equalsIgnoreCase("") && !activity.catPrice.equalsIgnoreCase("0")) {
                    activity.catPriceText.setText(activity.catPrice + " " + activity.session.getCurrency());
                } else {
                    missingPrices++;
                }
                // The count reaches 3 only when all three prices are missing, for example an empty
                // ladder price (1), a featured price of "0" (2) and an empty category price (3).
                // Any price that is present hides the notice.
                if (missingPrices == 3)
                    activity.findViewById(R.id.outside_no_payment_available).setVisibility(View.VISIBLE);
                else
                    activity.findViewById(R.id.outside_no_payment_available).setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The token is optional, and a missing key leaves the previous value in place.
                activity.token = jsnObj.get("token").toString();
            } catch (Exception e) {
            }

            try {
                // The title is HTML-unescaped, so an entity such as &amp; becomes a plain
                // character before it is stored.
                activity.title = StringEscapeUtils.unescapeHtml4(jsnObj.get("title").toString());
            } catch (Exception ignored) {
            }

        } catch (JSONException e) {
            e.printStackTrace();
            activity.showRetry(new UpgradeRetryRunnable(this));
        }
    }
}
