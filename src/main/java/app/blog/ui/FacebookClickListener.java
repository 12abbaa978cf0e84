/*
 * Reads getFacebookUrl once, when built, and lets OpenLinkClickListener open that stored link on
 * each click.
 */
package app.blog.ui;

import com.sytelor.app.charsoogh.utils.AppSettings;

/**
 * Opens the site's Facebook page.
 */
class FacebookClickListener extends OpenLinkClickListener {

    FacebookClickListener(ProfileFragment fragment, AppSettings settings) {
        super(fragment, settings.getFacebookUrl());
    }
}
