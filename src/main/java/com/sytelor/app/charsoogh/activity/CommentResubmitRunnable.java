/*
 * When run, it replays a comment submission by passing the stored text and rating to the stored
 * activity's submitComment.
 */
package com.sytelor.app.charsoogh.activity;

class CommentResubmitRunnable implements Runnable {

    final CommentSubmission state;


    CommentResubmitRunnable(CommentSubmission state) {
        this.state = state;
    }


    @Override
    public void run() {
        state.activity.submitComment(state.commentText, state.rating);
    }
}
