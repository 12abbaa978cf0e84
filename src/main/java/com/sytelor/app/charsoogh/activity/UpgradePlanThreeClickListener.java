/*
 * Selects upgrade plan 3. It stores 3 in selectedPlan and paints the third card light green and
 * its header dark green. The other three cards and headers are reset to white, and then
 * onPlanChanged is called.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.view.View;

import ir.turboo.app.android.R;

class UpgradePlanThreeClickListener implements View.OnClickListener {
    final UpgradeActivity activity;

    UpgradePlanThreeClickListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // UpgradeConfirmClickListener reads this value; plan 3 sends "true" only in the third
        // argument of upgrade.
        activity.selectedPlan = 3;
        activity.planOneCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planTwoCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planThreeCard.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_green_light));
        activity.planFourCard.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planOneHeader.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planTwoHeader.setCardBackgroundColor(Color.parseColor("#ffffff"));
        activity.planThreeHeader.setCardBackgroundColor(activity.getResources().getColor(R.color.selected_green_dark));
        activity.planFourHeader.setCardBackgroundColor(Color.parseColor("#ffffff"));
        // This call comes last, so onPlanChanged sees the new plan and the new colors.
        activity.onPlanChanged();
    }
}
