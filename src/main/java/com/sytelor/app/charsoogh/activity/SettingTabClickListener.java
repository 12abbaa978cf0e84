/*
 * Handles the bottom-bar settings tab. On click it marks setting_iv as the selected icon through
 * MainActivity.selectTabIcon, then shows a new ProfileFragment tagged "SETTING". Each click builds
 * a fresh fragment.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import app.blog.ui.ProfileFragment;

import ir.turboo.app.android.R;

class SettingTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    SettingTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ImageView imageView = (ImageView) activity.bottomBar.findViewById(R.id.setting_iv);
        activity.selectTabIcon(imageView);
        activity.showFragment(new ProfileFragment(), "SETTING");
    }
}
