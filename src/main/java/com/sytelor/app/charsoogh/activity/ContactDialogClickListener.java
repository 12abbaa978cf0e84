/*
 * Shows the seller contact dialog for the open ad, with email, call, SMS, bookmark and close
 * actions. Each action is wired to its own listener, which receives this object. The dialog
 * appears only when the stored visibility setting allows it or the user is logged in; otherwise a
 * centred toast says contacts are for users only.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.turboo.app.android.R;

class ContactDialogClickListener implements View.OnClickListener {
    final ActivityHost holder;
    final String email;
    final String phone;
    final String hideEmail;

    /**
     * The last argument is compared with "on" to decide whether the email row is hidden.
     */
    ContactDialogClickListener(ActivityHost h, String phoneNumber, String emailAdd, String hideUboxicn) {
        holder = h;
        phone = phoneNumber;
        email = emailAdd;
        hideEmail = hideUboxicn;
    }

    @Override
    public void onClick(View v) {

        String contactVisibility = holder.activity.settings.getContactVisibility();
        // A visibility setting of "false", empty or "all" shows contacts to everyone; any other
        // value requires a login.
        if (contactVisibility.equalsIgnoreCase("false") || contactVisibility.equalsIgnoreCase("") || contactVisibility.equalsIgnoreCase("all") || holder.activity.settings.isLoggedIn()) {

            Dialog dialog = new Dialog(holder.activity);
            dialog.setContentView(R.layout.dialog_contact);
            TextView header = (TextView) dialog.findViewById(R.id.header_tv);
            TextView numberTv = (TextView) dialog.findViewById(R.id.number_tv);
            TextView numberTv2 = (TextView) dialog.findViewById(R.id.number_tv2);
            TextView emailTv = (TextView) dialog.findViewById(R.id.email_tv);
            numberTv.setText(phone);
            // Both number views receive the same phone string.
            numberTv2.setText(phone);


            emailTv.setText(email);
            // An email of "" or "-" hides the email row. The row still gets its click listener, as
            // it also does when hideEmail is "on".
            if (email.equalsIgnoreCase("") || email.equalsIgnoreCase("-")) {
                dialog.findViewById(R.id.email_ll).setVisibility(View.GONE);
            }
            ((LinearLayout) dialog.findViewById(R.id.email_ll)).setOnClickListener(new EmailClickListener(this));
            dialog.findViewById(R.id.call_ll).setOnClickListener(new CallClickListener(this));
            dialog.findViewById(R.id.sms_ll).setOnClickListener(new SmsClickListener(this));
            ImageView bookmarkIv = (ImageView) dialog.findViewById(R.id.dialog_bookmark_iv);
            // If the favorite check throws, the bookmark icon keeps its layout default and the
            // bookmark row stays visible.
            try {

                // For an ad that is already bookmarked, the bookmark row is hidden, so the
                // listener set below can't be reached through it.
                if (holder.activity.isFavorite(holder.activity.postId)) {
                    dialog.findViewById(R.id.bookmark_ll).setVisibility(View.GONE);
                    bookmarkIv.setImageResource(R.drawable.bookmark_filled_ic);
                } else {
                    bookmarkIv.setImageResource(R.drawable.bookmark_empty_ic);
                }
            } catch (Exception e) {
            }

            dialog.findViewById(R.id.bookmark_ll).setOnClickListener(new BookmarkClickListener(this, dialog));
            dialog.findViewById(R.id.yes).setOnClickListener(new ContactDialogCloseListener(this, dialog));
            if (hideEmail.equalsIgnoreCase("on")) {
                dialog.findViewById(R.id.email_ll).setVisibility(View.GONE);
            }
            // Replaces the dialog window's default background with a transparent one before
            // showing it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

        } else {
            Toast t = Toast.makeText(holder.activity, holder.activity.getString(R.string.contact_information_only_for_users), Toast.LENGTH_LONG);
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        }
    }
}
