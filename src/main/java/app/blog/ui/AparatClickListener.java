/*
 * Reads getAparatUrl once, when built, and lets OpenLinkClickListener open that stored link on
 * each click.
 */
package app.blog.ui;

import com.sytelor.app.charsoogh.utils.AppSettings;

/**
 * Opens the site's Aparat page.
 */
class AparatClickListener extends OpenLinkClickListener {

    AparatClickListener(ProfileFragment fragment, AppSettings settings) {
        super(fragment, settings.getAparatUrl());
    }
}
