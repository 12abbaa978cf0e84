package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import app.blog.ui.BlogFragment;
import core.listing.app.ads.fragment.PremiumFragment;

import ir.turboo.app.android.R;

class ThirdButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    ThirdButtonClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // A third bottom-bar button of type "featured" opens PremiumFragment. Any other type opens
        // BlogFragment. Both first highlight the third button's icon.
        if (this.activity.settings.getThirdButtonType().equalsIgnoreCase("featured")) {
            this.activity.selectTabIcon((ImageView) this.activity.bottomBar.findViewById(R.id.third_button_iv));
            this.activity.showFragment(new PremiumFragment(), "PREMIUM");
        } else {
            this.activity.selectTabIcon((ImageView) this.activity.bottomBar.findViewById(R.id.third_button_iv));
            this.activity.showFragment(new BlogFragment(), "BLOG");
        }
    }
}
