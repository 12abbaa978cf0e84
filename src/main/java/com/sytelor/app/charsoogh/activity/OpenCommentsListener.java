package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import org.apache.commons.lang3.StringEscapeUtils;

class OpenCommentsListener implements View.OnClickListener {
    final ActivitySingleBlog activity;

    OpenCommentsListener(ActivitySingleBlog singleBlog) {
        activity = singleBlog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CommentsActivity.class);
        // The title is HTML-unescaped for display, e.g. "&amp;" becomes "&". isWoo is always false
        // from this screen.
        intent.putExtra("title", StringEscapeUtils.unescapeHtml4(activity.postTitle));
        intent.putExtra("postId", activity.postId);
        intent.putExtra("isWoo", false);
        activity.startActivity(intent);
    }
}
