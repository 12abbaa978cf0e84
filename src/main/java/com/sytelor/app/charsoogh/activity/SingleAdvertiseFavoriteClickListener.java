/*
 * Toggles the shown post's favorite state in the session. A post already marked favorite is
 * removed and its bookmark icon emptied. Any other post is added and the icon filled, with a toast
 * in both cases.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.Toast;

import ir.turboo.app.android.R;

import org.json.JSONException;

class SingleAdvertiseFavoriteClickListener implements View.OnClickListener {
    final ActivitySingleAdvertise advertise;

    SingleAdvertiseFavoriteClickListener(ActivitySingleAdvertise advertise) {
        this.advertise = advertise;
    }

    @Override
    public void onClick(View view) {
        try {
            // The current state is read from storage on each click, not from the icon.
            if (advertise.isFavorite(advertise.postId)) {
                advertise.session.removeFavorite(advertise.postId);
                advertise.bookmarkImage.setImageResource(R.drawable.bookmark_empty_ic);
                Toast.makeText(advertise, advertise.getString(R.string.remove_from_favorite), Toast.LENGTH_SHORT).show();
            } else {
                advertise.session.addFavorite(advertise.postId);
                Toast.makeText(advertise, advertise.getString(R.string.added_to_favorite), Toast.LENGTH_SHORT).show();
                advertise.bookmarkImage.setImageResource(R.drawable.bookmark_filled_ic);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
