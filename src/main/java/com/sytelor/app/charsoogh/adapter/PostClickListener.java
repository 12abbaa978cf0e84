/*
 * Built by PostsAdapter for each bound row, a click starts the single-ad screen for that row's
 * post, passing the post id as the postId extra through the adapter's context.
 */
package com.sytelor.app.charsoogh.adapter;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.ActivitySingleAdvertise;

/** Opens the ad of a row. */
class PostClickListener implements View.OnClickListener {

    final PostsAdapter owner;
    final String postId;

    PostClickListener(PostsAdapter owner, String postId) {
        this.owner = owner;
        this.postId = postId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, ActivitySingleAdvertise.class);
        intent.putExtra("postId", postId);
        owner.context.startActivity(intent);
    }
}
