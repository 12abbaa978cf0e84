package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import app.blog.ui.BlogFragment;
import core.listing.app.ads.fragment.PremiumFragment;

import ir.turboo.app.android.R;

class TabSwitchClickListener2 implements View.OnClickListener {
    final MainActivity activity;

    TabSwitchClickListener2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // A third bottom-bar button of type "featured" opens PremiumFragment. Any other type opens
        // BlogFragment. Both first pass the third button's icon to access$1100.
        if (this.activity.session.getThirdButtonType().equalsIgnoreCase("featured")) {
            MainActivity.access$1100(this.activity, (ImageView) this.activity.bottomBar.findViewById(R.id.third_button_iv));
            this.activity.showFragment(new PremiumFragment(), "PREMIUM");
        } else {
            MainActivity.access$1100(this.activity, (ImageView) this.activity.bottomBar.findViewById(R.id.third_button_iv));
            this.activity.showFragment(new BlogFragment(), "BLOG");
        }
    }
}
