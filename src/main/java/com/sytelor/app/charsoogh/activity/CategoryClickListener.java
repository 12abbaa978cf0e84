/*
 * Switches the main screen to the category tab: it highlights the cat_iv icon in the bottom bar
 * and shows a new CategoryFragment tagged "CAT".
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import app.blog.ui.CategoryFragment;

import ir.turboo.app.android.R;

class CategoryClickListener implements View.OnClickListener {
    final MainActivity activity;

    CategoryClickListener(MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        ImageView catImage = (ImageView) activity.bottomBar.findViewById(R.id.cat_iv);
        activity.selectTabIcon(catImage);
        activity.showFragment(new CategoryFragment(), "CAT");
    }
}
