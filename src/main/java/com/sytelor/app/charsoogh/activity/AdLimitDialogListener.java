/*
 * Opens a dialog on click that reports a visit limit and offers a membership purchase. onClick
 * builds the dialog from dialog_normal, sets its title, body and confirm label, and gives the
 * confirm button a PlansDialogClickListener that holds both this listener and the dialog.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import ir.turboo.app.android.R;

class AdLimitDialogListener implements View.OnClickListener {
    final ActivitySingleAdvertise advertise;
    final String message;

    AdLimitDialogListener(ActivitySingleAdvertise advertise, String message) {
        this.advertise = advertise;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(advertise);
        dialog.setContentView(R.layout.dialog_normal);
        final TextView titleTv = (TextView) dialog.findViewById(R.id.title_tv);
        final TextView descTv = (TextView) dialog.findViewById(R.id.desc_tv);
        final TextView yesBtn = (TextView) dialog.findViewById(R.id.yes);
        titleTv.setText(R.string.ad_visit_limit);
        // The message passed to the constructor is shown exactly as given.
        descTv.setText(message);
        yesBtn.setText(R.string.membership_buyy);
        dialog.findViewById(R.id.yes).setOnClickListener(new PlansDialogClickListener(this, dialog));
        // A transparent window background means only the layout's own background shows, not the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
