/*
 * Switches the main screen to the profile view. It highlights the settings icon in the bottom bar
 * and shows a new profile fragment under the tag SETTING.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import app.blog.ui.ProfileFragment;

import ir.turboo.app.android.R;

class SettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImageView iv = (ImageView) activity.bottomBar.findViewById(R.id.setting_iv);
        activity.selectTabIcon(iv);
        activity.showFragment(new ProfileFragment(), "SETTING");
    }
}
