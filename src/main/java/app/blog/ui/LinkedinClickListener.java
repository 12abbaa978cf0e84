/*
 * Reads getLinkedinUrl once, when built, and lets OpenLinkClickListener open that stored link on
 * each click.
 */
package app.blog.ui;

import com.sytelor.app.charsoogh.utils.AppSettings;

/**
 * Opens the site's Linkedin page.
 */
class LinkedinClickListener extends OpenLinkClickListener {

    LinkedinClickListener(ProfileFragment fragment, AppSettings settings) {
        super(fragment, settings.getLinkedinUrl());
    }
}
