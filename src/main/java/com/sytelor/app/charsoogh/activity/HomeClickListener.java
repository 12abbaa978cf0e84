/*
 * Switches the main screen to the home tab: it highlights the home icon in the bottom bar and
 * shows a new HomeFragment tagged "HOME".
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import app.blog.ui.HomeFragment;

import ir.turboo.app.android.R;

class HomeClickListener implements View.OnClickListener {
    final MainActivity activity;
    HomeClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        ImageView homeImage = (ImageView) activity.bottomBar.findViewById(R.id.home_image);
                activity.selectTabIcon(homeImage);
                activity.showFragment(new HomeFragment(), "HOME");
    }
}
