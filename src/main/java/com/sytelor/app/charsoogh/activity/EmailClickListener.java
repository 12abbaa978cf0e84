/*
 * Opens a mail app addressed to one stored email address, from either a user profile screen or an
 * ad contact dialog. Each constructor only captures the activity to launch from and the address.
 */
package com.sytelor.app.charsoogh.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ir.turboo.app.android.R;

class EmailClickListener implements View.OnClickListener {
    final Activity activity;
    final String email;

    /**
     * Used from a user profile reply; only its activity is kept, together with the given address.
     */
    EmailClickListener(UserProfileResponseListener userProfileResponseListener, String email) {
        this.activity = userProfileResponseListener.activity;
        this.email = email;
    }

    /** The email row of an ad's contact dialog: writes to the advertiser's address. */
    EmailClickListener(ContactDialogClickListener contact) {
        this.activity = contact.holder.activity;
        this.email = contact.email;
    }

    @Override
    public void onClick(View v) {
        Intent email = new Intent(Intent.ACTION_SENDTO);
        String EmailAddress[] = {this.email};
        // ACTION_SENDTO with a bare mailto: URI limits the choice to email apps, while the address
        // travels in EXTRA_EMAIL.
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, EmailAddress);
        email.putExtra(Intent.EXTRA_SUBJECT, "");
        // resolveActivity gives null when no app can take the intent, and starting it then would
        // throw, so a toast is shown instead.
        if (email.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(email, activity.getString(R.string.send_email_using)));
        } else {
            Toast.makeText(activity, activity.getString(R.string.email_application_not_found), Toast.LENGTH_SHORT).show();
        }
    }
}
