/*
 * Selects the first upgrade plan: sets selectedPlan to 1, colors the first plan's outer and inner
 * cards with the selected greens and resets the other three plans' cards to #ffffff.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.view.View;

import ir.turboo.app.android.R;

class PlanSelectListener implements View.OnClickListener {
    final UpgradeActivity activity;

    PlanSelectListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedPlan = 1;
        activity.planOneCard.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_green_light));
        activity.planThreeCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planTwoCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planFourCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planOneInnerCard.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_green_dark));
        activity.planThreeInnerCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planTwoInnerCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planFourInnerCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        // The total is recomputed last, after selectedPlan has changed, so the price shown follows
        // the newly selected plan.
        activity.updateTotalPrice();
    }
}
