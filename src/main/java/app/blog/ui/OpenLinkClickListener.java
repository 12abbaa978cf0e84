package app.blog.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens one of the site's links from the profile tab (its social pages) in the app that handles
 * it. A link no app can open does nothing.
 */
class OpenLinkClickListener implements View.OnClickListener {
    final ProfileFragment fragment;
    final String url;

    OpenLinkClickListener(ProfileFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
        }
    }
}
