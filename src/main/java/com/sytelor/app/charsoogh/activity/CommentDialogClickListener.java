/*
 * Opens the send-comment dialog for logged-in users, or sends other users to the login screen with
 * a notice. The dialog's rating row, header and both buttons are set up from the CommentsActivity
 * reached through the owning response listener. Cancel and submit get their own listeners, which
 * receive this listener and the dialog; the submit listener also receives the text box and the
 * rating bar.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import ir.turboo.app.android.R;

class CommentDialogClickListener implements View.OnClickListener {
    final CommentsResponseListener owner;

    CommentDialogClickListener(CommentsResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.activity.session.isLoggedIn()) {
            Dialog dialog = new Dialog(owner.activity);
            dialog.setContentView(R.layout.dialog_send_comment);
            LinearLayout ratingLL = dialog.findViewById(R.id.rating_ll);
            TextView header = dialog.findViewById(R.id.header_comment_tv);
            RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
            CardView submitCard = dialog.findViewById(R.id.card_submit);
            CardView cancelCard = dialog.findViewById(R.id.card_cancel);
            EditText text = dialog.findViewById(R.id.etext_dialog);
            // Any exception here, such as ratingAllowed being null, hides the rating row, so a
            // missing setting counts as disabled.
            try {
                // the rating row is shown only when rating is enabled and not switched off
                if (!owner.activity.ratingEnabled || owner.activity.ratingAllowed.equalsIgnoreCase("no")) {
                    ratingLL.setVisibility(View.GONE);
                } else {
                    ratingLL.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                ratingLL.setVisibility(View.GONE);
            }
            // The stored primary color has no leading '#', so one is added before parsing; for
            // example, a stored 3366cc becomes #3366cc.
            header.setBackgroundColor(Color.parseColor("#" + owner.activity.session.getPrimaryColor()));
            cancelCard.setCardBackgroundColor(Color.parseColor("#" + owner.activity.session.getPrimaryColor()));
            submitCard.setCardBackgroundColor(Color.parseColor("#" + owner.activity.session.getPrimaryColor()));
            cancelCard.setOnClickListener(new CommentCancelClickListener(this, dialog));
            submitCard.setOnClickListener(new SubmitCommentListener(this, text, dialog, ratingBar));
            // The window background is made transparent, so only the dialog layout's own views are
            // drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } else {
            // Guests see the notice and are taken to LoginActivity, and no dialog is built.
            Toast.makeText(owner.activity, owner.activity.getString(R.string.insert_comment_notice), Toast.LENGTH_SHORT).show();
            Intent i = new Intent(owner.activity, LoginActivity.class);
            owner.activity.startActivity(i);
        }
    }
}
