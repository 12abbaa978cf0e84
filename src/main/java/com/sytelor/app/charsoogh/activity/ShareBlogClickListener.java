/*
 * Shares a blog post as plain text through the system chooser. The text is the title and the
 * description, cut to 150 characters. A link built from the service url and the post id follows
 * it.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

class ShareBlogClickListener implements View.OnClickListener {
    final SingleBlogListener owner;

    ShareBlogClickListener(SingleBlogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String title = owner.activity.titleText.getText().toString();
        String report = title + " \n " + owner.activity.descText.getText().toString() + " \n ";
        // For example, a 200-character title and description keeps its first 150 characters,
        // followed by an ellipsis and a newline; the link is appended afterwards and is never cut.
        if (report.length() > 150) {
            report = report.substring(0, 150) + " ...  \n ";
        }

        // the site address is the part of the service url before "CharsooghApp"
        String packageUrl = General.getInstance().getServiceUrl();
        // For a service url of the form X/CharsooghApp/Y, this keeps X/ and the link becomes
        // X/blog/ followed by the post id.
        String adURL = packageUrl.substring(0, packageUrl.lastIndexOf("CharsooghApp"));
        String fullURL = adURL + "blog/" + owner.activity.postId;
        report += fullURL;
        sendIntent.putExtra(Intent.EXTRA_TEXT, report);
        owner.activity.startActivity(Intent.createChooser(sendIntent, owner.activity.getString(R.string.share_wthh)));

    }

}
