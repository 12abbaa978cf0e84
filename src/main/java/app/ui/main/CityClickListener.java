/*
 * On tap, hands the full city list, not the filtered one, and the chosen id to
 * SortActivity.applyCity when the adapter's context is one, and dismisses the dialog in every
 * case.
 */
package app.ui.main;

import android.view.View;

import com.sytelor.app.charsoogh.activity.SortActivity;

class CityClickListener implements View.OnClickListener {
    final CityAdapter owner;
    final String cityId;

    CityClickListener(CityAdapter owner, String cityId) {
        this.owner = owner;
        this.cityId = cityId;
    }

    @Override
    public void onClick(View v) {
        if (owner.context instanceof SortActivity) {
            ((SortActivity) owner.context).applyCity(owner.allCities, cityId);
        }
        owner.dialog.dismiss();
    }
}
