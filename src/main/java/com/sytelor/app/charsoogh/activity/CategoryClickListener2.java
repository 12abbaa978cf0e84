/*
 * Bottom-bar tab handler that highlights the category icon and swaps in a category fragment under
 * the "CAT" tag.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import ir.turboo.app.android.R;

import app.blog.ui.CategoryFragment;

class CategoryClickListener2 implements View.OnClickListener {

    final MainActivity activity;

    CategoryClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.selectTabIcon((ImageView) activity.bottomBar.findViewById(R.id.cat_iv));
        // A new fragment is built on every click.
        activity.showFragment(new CategoryFragment(), "CAT");

    }

}
