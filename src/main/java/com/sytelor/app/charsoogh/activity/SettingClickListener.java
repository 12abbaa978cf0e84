/*
 * Switches the main screen to the settings tab: it highlights the setting_iv icon in the bottom
 * bar and shows a new ProfileFragment tagged "SETTING".
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import app.blog.ui.ProfileFragment;

import ir.turboo.app.android.R;

class SettingClickListener implements View.OnClickListener {
    final MainActivity activity;

    SettingClickListener(final MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        ImageView settingImage = (ImageView) activity.bottomBar.findViewById(R.id.setting_iv);
                activity.selectTabIcon(settingImage);
                activity.showFragment(new ProfileFragment(), "SETTING");
    }
}
