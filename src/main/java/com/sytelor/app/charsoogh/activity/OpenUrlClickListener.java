/*
 * Dialog button handler that opens url with ACTION_VIEW through a chooser titled with the
 * open_using string.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ir.turboo.app.android.R;

class OpenUrlClickListener implements DialogInterface.OnClickListener{
    final String url;
    final SettingsResponseListener holder;

    OpenUrlClickListener(SettingsResponseListener holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(url));
        // Wrapping the intent in createChooser makes the app picker appear even when a default
        // handler is set for the link.
        Intent openIn = Intent.createChooser(browserIntent, holder.activity.getString(R.string.open_using));
        holder.activity.startActivity(openIn);
    }
}
