/*
 * Reads getInstagramUrl once, when built, and lets OpenLinkClickListener open that stored link on
 * each click.
 */
package app.blog.ui;

import com.sytelor.app.charsoogh.utils.AppSettings;

/**
 * Opens the site's Instagram page.
 */
class InstagramClickListener extends OpenLinkClickListener {

    InstagramClickListener(ProfileFragment fragment, AppSettings settings) {
        super(fragment, settings.getInstagramUrl());
    }
}
