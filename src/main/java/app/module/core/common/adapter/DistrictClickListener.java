/*
 * Reacts to a tap on one district row by giving its id and title to whichever ad form opened the
 * picker.
 */
package app.module.core.common.adapter;

import android.view.View;

import com.sytelor.app.charsoogh.activity.ActivityEditAdvertise;
import com.sytelor.app.charsoogh.activity.ActivityNewAdvertise;

/** A row of the district picker: sets the form's district and closes the dialog. */
class DistrictClickListener implements View.OnClickListener {
    final DistrictAdapter owner;
    final String[] item;

    DistrictClickListener(DistrictAdapter owner, String[] item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The context's type picks the form. Any other context sets nothing, but the dialog is
        // still dismissed below.
        if (owner.context instanceof ActivityNewAdvertise) {
            ((ActivityNewAdvertise) owner.context).setCity(item[0], item[1]);
        } else if (owner.context instanceof ActivityEditAdvertise) {
            ((ActivityEditAdvertise) owner.context).setCity(item[0], item[1]);
        }
        owner.dialog.dismiss();
    }
}
