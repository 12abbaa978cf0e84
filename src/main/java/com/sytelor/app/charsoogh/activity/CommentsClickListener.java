/*
 * Opens the comments screen for the current ad. It passes the title, post id and rating values
 * captured when the listener was built.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class CommentsClickListener implements View.OnClickListener {
    final ActivityHost holder;
    final String title;
    final String average;
    final String ratingCount;
    final String ratingOpen;

    CommentsClickListener(ActivityHost h, String t, String av, String ratingNo, String ratingOpn) {
        holder = h;
        title = t;
        average = av;
        ratingCount = ratingNo;
        ratingOpen = ratingOpn;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(holder.activity, CommentsActivity.class);
        i.putExtra("title", title);
        i.putExtra("postId", holder.activity.postId);
        // isWoo is set to true every time here, and the rating values go through as the strings
        // they were given.
        i.putExtra("isWoo", true);
        i.putExtra("average", average);
        i.putExtra("rating_count", ratingCount);
        i.putExtra("rating_is_open", ratingOpen);
        holder.activity.startActivity(i);
    }
}
