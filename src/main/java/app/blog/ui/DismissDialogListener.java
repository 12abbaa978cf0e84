/*
 * Closes the dialog it was built with on click. The support dialog's confirm card uses it.
 */
package app.blog.ui;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final SupportDialogListener owner;
    final Dialog dialog;

    DismissDialogListener(SupportDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
