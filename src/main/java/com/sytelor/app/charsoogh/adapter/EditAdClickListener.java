package com.sytelor.app.charsoogh.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.ActivityEditAdvertise;

/** Opens the edit screen of one of the user's ads (extras postId and catId); the list reloads on RESULT_OK. */
class EditAdClickListener implements View.OnClickListener {

    final MyAdsAdapter owner;
    final String postId;
    final String catId;

    EditAdClickListener(MyAdsAdapter owner, String postId, String catId) {
        this.owner = owner;
        this.postId = postId;
        this.catId = catId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, ActivityEditAdvertise.class);
        intent.putExtra("postId", postId);
        intent.putExtra("catId", catId);
        ((Activity) owner.context).startActivityForResult(intent, 4);
    }
}
