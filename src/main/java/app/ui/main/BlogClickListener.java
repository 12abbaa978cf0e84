/*
 * A click handler that a BlogAdapter row binds to one post's JSON. A click starts
 * ActivitySingleBlog from the adapter's context.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.ActivitySingleBlog;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONObject;

/**
 * A blog row: opens the post, passing its id ("postId") and title ("title", HTML entities decoded).
 */
class BlogClickListener implements View.OnClickListener {
    final BlogAdapter adapter;
    final JSONObject blog;

    BlogClickListener(BlogAdapter adapter, JSONObject blog) {
        this.adapter = adapter;
        this.blog = blog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ActivitySingleBlog.class);
        // optString gives "" for a missing key, so the extra is always present, though it may be
        // empty.
        intent.putExtra("postId", blog.optString("id"));
        // unescapeHtml4 turns HTML entities into plain characters. For example, "A &amp; B"
        // becomes "A & B".
        intent.putExtra("title", StringEscapeUtils.unescapeHtml4(blog.optString("title")));
        adapter.context.startActivity(intent);
    }
}
