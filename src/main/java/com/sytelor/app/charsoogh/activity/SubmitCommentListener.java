/*
 * Checks and sends a comment from the comment dialog. It reaches the activity through two owner
 * links, from CommentDialogClickListener to its owner. On each passing path it calls submitComment
 * and then dismisses the dialog; a failing check shows a toast and leaves the dialog open.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import ir.turboo.app.android.R;

class SubmitCommentListener implements View.OnClickListener {
    final Dialog dialog;
    final EditText input;
    final RatingBar ratingBar;

    final CommentDialogClickListener owner;

    SubmitCommentListener(CommentDialogClickListener commentDialogClickListener, EditText editText, Dialog dialog, RatingBar ratingBar) {
        owner = commentDialogClickListener;
        input = editText;
        this.dialog = dialog;
        this.ratingBar = ratingBar;
    }

    @Override
    public void onClick(View v) {
        String text = input.getText().toString();

        // The text needs more than three characters: "good" (4) passes, "ok!" (3) fails.
        if (text.length() > 3) {
            // Without rating support, or when ratingAllowed is "no" in any case, the comment is
            // sent with a fixed rating of 5.
            if (!owner.owner.activity.ratingEnabled) {
                owner.owner.activity.submitComment(text, 5);
                dialog.dismiss();
            } else {
                if (owner.owner.activity.ratingAllowed.equalsIgnoreCase("no")) {
                    owner.owner.activity.submitComment(text, 5);
                    dialog.dismiss();
                } else {
                    // A progress of 0 means no rating was chosen; that is rejected with a toast
                    // instead of being sent.
                    int ratePositive = ratingBar.getProgress();

                    if (ratePositive != 0) {
                        owner.owner.activity.submitComment(text, ratePositive);
                        dialog.dismiss();

                    } else {
                        Toast.makeText(owner.owner.activity, owner.owner.activity.getString(R.string.please_submit_your_rate), Toast.LENGTH_SHORT).show();
                    }
                }
            }

        } else {
            Toast.makeText(owner.owner.activity, owner.owner.activity.getString(R.string.comment_length_is_short), Toast.LENGTH_SHORT).show();
        }

    }
}
