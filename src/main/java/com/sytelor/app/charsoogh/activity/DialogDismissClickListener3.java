package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog without touching the owner.
 */
class DialogDismissClickListener3 implements View.OnClickListener {
    final AddImageClickListener owner;
    final Dialog dialog;

    DialogDismissClickListener3(AddImageClickListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
