package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The SMS row of an ad's contact dialog: opens a text message to the advertiser's number.
 */
class SmsClickListener implements View.OnClickListener {
    final ContactDialogClickListener contact;

    SmsClickListener(ContactDialogClickListener contact) {
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("smsto:" + contact.phone));
        contact.holder.activity.startActivity(intent);
    }
}
