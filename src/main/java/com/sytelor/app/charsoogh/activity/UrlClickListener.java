/*
 * Opens a stored link in a viewing app when tapped. The check below tests only the raw string's
 * prefix, so both "http" and "https" links count as web.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UrlClickListener implements View.OnClickListener {

    final ActivityHost owner;
    final String url;

    UrlClickListener(ActivityHost owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Links that are not web addresses are opened by the app's own package
        if(!url.startsWith("http"))
            intent.setPackage("com.example.marketplace");
        // Uri.parse does not validate its input, so a malformed url still reaches startActivity.
        intent.setData(Uri.parse(url));
        owner.activity.startActivity(intent);
    }

}
