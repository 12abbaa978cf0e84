/*
 * Opens a map app at the user's stored coordinates by sending an ACTION_VIEW intent with a geo
 * URI, labelled with the location_text string.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.turboo.app.android.R;

class OpenMapClickListener implements View.OnClickListener {
    final UserProfileResponseListener listener;
    final String latitude, longitude;

    OpenMapClickListener(UserProfileResponseListener listener, String latitude, String longitude) {
        this.listener = listener;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public void onClick(View view) {
        String label = listener.activity.getString(R.string.location_text);
        // For latitude "35.7" and longitude "51.4", the URI is geo:35.7,51.4?q= followed by the
        // encoded text "35.7,51.4(" plus the label plus ")", then &z=16 for the zoom. Only the q
        // value goes through Uri.encode.
        String uriBegin = "geo:" + latitude + "," + longitude;
        String query = latitude + "," + longitude + "(" + label + ")";
        String encodedQuery = Uri.encode(query);
        String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
        Uri uri = Uri.parse(uriString);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        listener.activity.startActivity(intent);
    }
}
