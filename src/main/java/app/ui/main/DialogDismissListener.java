/*
 * Closes the dialog it was built with when its view is tapped, and takes no other action.
 */
package app.ui.main;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final PlanAdapter owner;
    final Dialog dialog;

    DialogDismissListener(PlanAdapter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
