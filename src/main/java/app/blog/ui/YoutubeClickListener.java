/*
 * Reads getYoutubeUrl once, when built, and lets OpenLinkClickListener open that stored link on
 * each click.
 */
package app.blog.ui;

import com.sytelor.app.charsoogh.utils.AppSettings;

/**
 * Opens the site's Youtube page.
 */
class YoutubeClickListener extends OpenLinkClickListener {

    YoutubeClickListener(ProfileFragment fragment, AppSettings settings) {
        super(fragment, settings.getYoutubeUrl());
    }
}
