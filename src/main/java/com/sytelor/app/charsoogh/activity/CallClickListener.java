package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The call row of an ad's contact dialog: opens the dialer with the advertiser's number.
 */
class CallClickListener implements View.OnClickListener {
    final ContactDialogClickListener contact;

    CallClickListener(ContactDialogClickListener contact) {
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + contact.phone));
        contact.holder.activity.startActivity(intent);
    }
}
