/*
 * Adds the open ad to the saved bookmarks from inside the contact dialog. It reaches the activity
 * through the ContactDialogClickListener that built it.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONException;

class BookmarkClickListener implements View.OnClickListener {
    final ContactDialogClickListener contact;
    final Dialog dialog;

    BookmarkClickListener(final ContactDialogClickListener ci, Dialog d) {
        contact = ci;
        dialog = d;

    }

    @Override
    public void onClick(View v) {
        try {
            // An ad that is already a favorite only gets a toast; nothing is written and the
            // dialog stays open.
            if (contact.holder.activity.isFavorite(contact.holder.activity.postId)) {
                Toast.makeText(contact.holder.activity, contact.holder.activity.getString(R.string.already_added_to_favorite), Toast.LENGTH_SHORT).show();
                return;
            }
            contact.holder.activity.settings.addBookmark(contact.holder.activity.postId);
            Toast.makeText(contact.holder.activity, contact.holder.activity.getString(R.string.added_to_favorite_successfully), Toast.LENGTH_SHORT).show();
            // On success the page's bookmark icon switches to the filled form and the dialog
            // closes. A JSONException from the check or the write skips these steps and is only
            // logged.
            contact.holder.activity.bookmarkImage.setImageResource(R.drawable.bookmark_filled_ic);
            dialog.dismiss();
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }
}
