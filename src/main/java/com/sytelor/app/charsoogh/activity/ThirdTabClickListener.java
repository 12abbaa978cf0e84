/*
 * Handles the third bottom-bar tab, whose content depends on getThirdButtonType. "featured", in
 * any letter case, shows a PremiumFragment tagged "PREMIUM". Any other value shows a BlogFragment
 * tagged "BLOG". Both branches first select the same third_button_iv icon.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import app.blog.ui.BlogFragment;
import core.listing.app.ads.fragment.PremiumFragment;

import ir.turboo.app.android.R;

class ThirdTabClickListener implements View.OnClickListener {
    final MainActivity activity;

    ThirdTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.settings.getThirdButtonType().equalsIgnoreCase("featured")) {
            ImageView imageView = (ImageView) activity.bottomBar.findViewById(R.id.third_button_iv);
            activity.selectTabIcon(imageView);
            activity.showFragment(new PremiumFragment(), "PREMIUM");
        } else {
            ImageView imageView = (ImageView) activity.bottomBar.findViewById(R.id.third_button_iv);
            activity.selectTabIcon(imageView);
            activity.showFragment(new BlogFragment(), "BLOG");
        }
    }
}
