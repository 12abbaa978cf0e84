package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

/**
 * The comments of an ad (with its rating) or of a blog post, and the form to add one. Extras:
 * "title", "postId", "isWoo" (true for an ad), and for an ad "average", "rating_count" and
 * "rating_is_open".
 */
public class CommentsActivity extends BaseScreenActivity {
    String postId;
    boolean isWoo;
    /** Ads are rated; blog posts are not. */
    boolean ratingEnabled;
    /** "no" when the ad's rating is closed. */
    String ratingAllowed;
    RecyclerView commentsRecycler;
    TextView headerText;
    View addCommentView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        String title = getIntent().getStringExtra("title");
        setupToolbar(this, title == null ? "" : title, "");
        postId = getIntent().getStringExtra("postId");
        isWoo = getIntent().getBooleanExtra("isWoo", false);
        ratingEnabled = isWoo;
        ratingAllowed = getIntent().getStringExtra("rating_is_open");
        commentsRecycler = findViewById(R.id.comments_recycler);
        headerText = findViewById(R.id.comments_header_tv);
        addCommentView = findViewById(R.id.add_comment_card);
        TextView ratingText = findViewById(R.id.rating_tv);
        if (ratingEnabled) {
            ratingText.setText(getString(R.string.rating_summary, getIntent().getStringExtra("average"), getIntent().getStringExtra("rating_count")));
        } else {
            ratingText.setVisibility(View.GONE);
        }
        loadComments();
    }

    void loadComments() {
        showLoading();
        com.android.volley.Request<String> request = new CommentsRequest(this, 1, General.getInstance().getApiUrl(),
                new CommentsResponseListener(this), new CommentsErrorListener(this));
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** Sends a comment with its rating (1 to 5; 5 where rating is off). */
    void submitComment(String text, int rating) {
        showLoading();
        CommentSubmission submission = new CommentSubmission(this, text, rating);
        com.android.volley.Request<String> request = new CommentSubmitRequest(submission, 1, General.getInstance().getApiUrl(),
                new CommentSubmitResponseListener(this), submission);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }
}
