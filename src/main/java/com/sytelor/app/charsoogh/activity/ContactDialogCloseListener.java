/*
 * Closes the contact dialog it was given when the dialog's yes button is tapped.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

class ContactDialogCloseListener implements View.OnClickListener {
    final Dialog dialog;
    final ContactDialogClickListener contact;

    ContactDialogCloseListener(final ContactDialogClickListener ci, Dialog d) {
        contact = ci;
        dialog = d;

    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
