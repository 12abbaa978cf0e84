/*
 * Opens the category selection screen from the my-ads screen without waiting for a result, leaving
 * the my-ads screen on the stack.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class OpenCategoryListener implements View.OnClickListener {
    final MyAdsActivity activity;

    OpenCategoryListener(MyAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity,
                ActvitySelectCategory.class));
    }
}
