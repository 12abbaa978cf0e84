/*
 * Opens ActivityPage for the about-us page when the bound view is clicked. It passes the localized
 * about-us string as the "title" extra and the page id read from AppSettings as the "pageId"
 * extra.
 */
package app.blog.ui;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.ActivityPage;
import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

class AboutPageListener implements View.OnClickListener {
    final ProfileFragment fragment;
    final AppSettings settings;

    AboutPageListener(ProfileFragment fragment, AppSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), ActivityPage.class);
        intent.putExtra("title", fragment.getString(R.string.about_us));
        intent.putExtra("pageId", settings.getAboutPageId());
        fragment.startActivity(intent);
    }
}
