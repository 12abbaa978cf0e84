/*
 * Handles the bottom-bar home tab. On click it marks home_image as the selected icon through
 * MainActivity.selectTabIcon, then shows a new HomeFragment tagged "HOME". Each click builds a
 * fresh fragment.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import app.blog.ui.HomeFragment;

import ir.turboo.app.android.R;

class HomeTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    HomeTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ImageView imageView = (ImageView) activity.bottomBar.findViewById(R.id.home_image);
        activity.selectTabIcon(imageView);
        activity.showFragment(new HomeFragment(), "HOME");
    }
}
