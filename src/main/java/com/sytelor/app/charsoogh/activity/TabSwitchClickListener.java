/*
 * Handles the bottom bar's third button, whose content depends on a stored setting. "featured", in
 * any letter case, shows PremiumFragment tagged "PREMIUM"; any other value shows BlogFragment
 * tagged "BLOG". Both branches highlight the same third_button_iv icon.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import app.blog.ui.BlogFragment;
import core.listing.app.ads.fragment.PremiumFragment;

import ir.turboo.app.android.R;

class TabSwitchClickListener implements View.OnClickListener {
    final MainActivity activity;

    TabSwitchClickListener(final MainActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.settings.getThirdButtonType().equalsIgnoreCase("featured")) {
            ImageView premiumImage = (ImageView) activity.bottomBar.findViewById(R.id.third_button_iv);
            activity.selectTabIcon(premiumImage);
            activity.showFragment(new PremiumFragment(), "PREMIUM");
        } else {
            ImageView blogImage = (ImageView) activity.bottomBar.findViewById(R.id.third_button_iv);
            activity.selectTabIcon(blogImage);
            activity.showFragment(new BlogFragment(), "BLOG");
        }
    }
}
