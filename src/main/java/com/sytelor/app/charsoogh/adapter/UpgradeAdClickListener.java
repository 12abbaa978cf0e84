/*
 * Built by MyAdsAdapter for each row of the user's ads, a click starts the upgrade screen with the
 * post id as postId; it uses plain startActivity, so no result comes back to the calling activity.
 */
package com.sytelor.app.charsoogh.adapter;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.UpgradeActivity;

/** Opens the upgrade screen (featured, ladder) of one of the user's ads. */
class UpgradeAdClickListener implements View.OnClickListener {

    final MyAdsAdapter owner;
    final String postId;

    UpgradeAdClickListener(MyAdsAdapter owner, String postId) {
        this.owner = owner;
        this.postId = postId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, UpgradeActivity.class);
        intent.putExtra("postId", postId);
        owner.context.startActivity(intent);
    }
}
