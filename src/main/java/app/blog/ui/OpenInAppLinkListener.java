/*
 * Opens a configured link on click. Web links go to any app that can view them, and all other
 * links are restricted to this app's package.
 */
package app.blog.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenInAppLinkListener implements View.OnClickListener {
    final ProfileFragment fragment;
    final String link;

    OpenInAppLinkListener(ProfileFragment fragment, String link) {
        this.fragment = fragment;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // non-web links are handled inside this app
        if (!link.startsWith("http"))
            intent.setPackage("ir.turboo.app.android");
        intent.setData(Uri.parse(link));
        // startsWith("http") also matches "https". Nothing here catches a link that no activity
        // resolves, so startActivity throws in that case.
        fragment.startActivity(intent);
    }
}
