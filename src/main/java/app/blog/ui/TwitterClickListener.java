/*
 * Reads getTwitterUrl once, when built, and lets OpenLinkClickListener open that stored link on
 * each click.
 */
package app.blog.ui;

import com.sytelor.app.charsoogh.utils.AppSettings;

/**
 * Opens the site's Twitter page.
 */
class TwitterClickListener extends OpenLinkClickListener {

    TwitterClickListener(ProfileFragment fragment, AppSettings settings) {
        super(fragment, settings.getTwitterUrl());
    }
}
