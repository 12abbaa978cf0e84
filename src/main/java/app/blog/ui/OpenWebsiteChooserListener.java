/*
 * Opens the website URL held in AppSettings on click by wrapping a view intent in a chooser titled
 * with the "select" string. Any exception during parsing or starting is swallowed and the screen
 * stays as it was.
 */
package app.blog.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

class OpenWebsiteChooserListener implements View.OnClickListener {
    final ProfileFragment fragment;
    final AppSettings settings;

    OpenWebsiteChooserListener(ProfileFragment fragment, AppSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(settings.getWebsiteUrl()));
            fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.select)));
        } catch (Exception e) {
        }
    }
}
