/*
 * A click handler for the comment dialog that only dismisses the dialog. It holds the dialog and
 * the CommentDialogClickListener passed in.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog without submitting the comment.
 */
class CommentCancelClickListener implements View.OnClickListener {
    final Dialog dialog;

    final CommentDialogClickListener owner;

    CommentCancelClickListener(CommentDialogClickListener commentDialogClickListener, Dialog dialog) {
        owner = commentDialogClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing is all it does: no request is built, so the comment list stays unchanged.
        dialog.dismiss();
    }
}
