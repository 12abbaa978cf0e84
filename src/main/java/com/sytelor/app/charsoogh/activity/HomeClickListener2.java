/*
 * Home tab handler for the bottom bar: it marks the home icon selected, then shows a newly created
 * home fragment tagged "HOME".
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import ir.turboo.app.android.R;

import app.blog.ui.HomeFragment;

class HomeClickListener2 implements View.OnClickListener {

    final MainActivity activity;

    HomeClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The lookup is scoped to bottomBar, and findViewById returns null when the id is not
        // inside that view.
        ImageView homeImage = (ImageView) activity.bottomBar.findViewById(R.id.home_image);
        activity.selectTabIcon(homeImage);
        activity.showFragment(new HomeFragment(), "HOME");

    }

}
