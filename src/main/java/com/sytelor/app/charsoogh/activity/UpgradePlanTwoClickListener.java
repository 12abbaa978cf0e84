/*
 * Selects upgrade plan 2. It stores 2 in selectedPlan and paints the second card light green and
 * its header dark green. The other three cards and headers are reset to white, and then
 * onPlanChanged is called.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.view.View;

import ir.turboo.app.android.R;

class UpgradePlanTwoClickListener implements View.OnClickListener {
    final UpgradeActivity activity;

    UpgradePlanTwoClickListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // UpgradeConfirmClickListener reads this value; plan 2 sends "true" only in the fourth
        // argument of upgrade.
        activity.selectedPlan = 2;
        activity.planOneCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planTwoCard.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_green_light));
        activity.planThreeCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planFourCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planOneHeader.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planTwoHeader.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_green_dark));
        activity.planThreeHeader.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planFourHeader.setCardBackgroundColor(Color.parseColor("#ffffff"));
        // This call comes last, so onPlanChanged sees the new plan and the new colors.
        activity.onPlanChanged();
    }
}
