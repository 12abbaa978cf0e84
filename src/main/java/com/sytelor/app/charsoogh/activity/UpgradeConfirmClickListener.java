/*
 * Confirms the upgrade dialog. The typed coupon code and the advertise id go to the activity's
 * upgrade call, with the other arguments chosen by the selected plan. The dialog then closes.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class UpgradeConfirmClickListener implements View.OnClickListener {
    final UpgradeClickListener owner;
    final EditText input;
    final Dialog dialog;

    UpgradeConfirmClickListener(UpgradeClickListener owner, EditText input, Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The coupon is passed as typed, so an empty box sends an empty string, not null.
        String couponCode = input.getText().toString();
        // Plan 1 passes the category to pay for, while plans 2 to 4 pass "true" in different positions. Any
        // other value sends nothing, and the dialog still closes.
        switch (owner.activity.selectedPlan) {
            case 1:
                owner.activity.upgrade(owner.activity.advertiseId, owner.activity.settedCat, null, null, couponCode);
                break;
            case 2:
                owner.activity.upgrade(owner.activity.advertiseId, null, null, "true", couponCode);
                break;
            case 3:
                owner.activity.upgrade(owner.activity.advertiseId, null, "true", null, couponCode);
                break;
            // Plan 4 sets both flags that plans 3 and 2 set one at a time.
            case 4:
                owner.activity.upgrade(owner.activity.advertiseId, null, "true", "true", couponCode);
                break;
        }
        dialog.dismiss();
    }
}
