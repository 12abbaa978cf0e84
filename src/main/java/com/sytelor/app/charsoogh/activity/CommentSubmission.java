package com.sytelor.app.charsoogh.activity;

/**
 * A comment being sent: its text and rating. If sending fails it offers to send the same comment
 * again.
 */
class CommentSubmission implements com.android.volley.Response.ErrorListener {
    final CommentsActivity activity;
    final String commentText;
    final int rating;

    CommentSubmission(CommentsActivity activity, String commentText, int rating) {
        this.activity = activity;
        this.commentText = commentText;
        this.rating = rating;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showRetry(new CommentResubmitRunnable(this));
    }
}
