package com.sytelor.app.charsoogh.activity;

import android.view.View;

import ir.turboo.app.android.R;

class RemoveProfileImageClickListener implements View.OnClickListener {
    final ProfileActivity activity;

    RemoveProfileImageClickListener(ProfileActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // An empty avatarState marks the image as removed. The placeholder shows and the remove
        // button hides.
        activity.avatarState = "";
        activity.avatarIv.setImageResource(R.drawable.no_profile);
        activity.findViewById(R.id.remove_iv).setVisibility(View.GONE);
    }
}
