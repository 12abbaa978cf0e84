/*
 * Shares the open ad as plain text through the system chooser. The text joins the ad's title, its
 * content and a link to the post.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

class ShareClickListener implements View.OnClickListener {
    final ActivityHost holder;

    ShareClickListener(ActivityHost h) {
        holder = h;
    }

    @Override
    public void onClick(View v) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String shareBody = holder.activity.titleText.getText().toString() + " \n " + holder.activity.contentText.getText().toString() + " \n ";
        // The link is the API URL cut just before its last "CharsooghApp", then "?p=" and the post
        // id. If the URL lacks that text, lastIndexOf gives -1 and substring throws.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody + General.getInstance().getApiUrl().substring(0, General.getInstance().getApiUrl().lastIndexOf("CharsooghApp")) + "?p=" + holder.activity.postId);
        holder.activity.startActivity(Intent.createChooser(sharingIntent, holder.activity.getString(R.string.share_wthh)));
    }
}
