/*
 * Handles the bottom-bar category tab. On click it marks cat_iv as the selected icon through
 * MainActivity.selectTabIcon, then shows a new CategoryFragment tagged "CAT". Each click builds a
 * fresh fragment.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import app.blog.ui.CategoryFragment;

import ir.turboo.app.android.R;

class CatTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    CatTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ImageView imageView = (ImageView) activity.bottomBar.findViewById(R.id.cat_iv);
        activity.selectTabIcon(imageView);
        activity.showFragment(new CategoryFragment(), "CAT");
    }
}
