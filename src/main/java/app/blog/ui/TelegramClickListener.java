/*
 * Reads getTelegramUrl once, when built, and lets OpenLinkClickListener open that stored link on
 * each click.
 */
package app.blog.ui;

import com.sytelor.app.charsoogh.utils.AppSettings;

/**
 * Opens the site's Telegram page.
 */
class TelegramClickListener extends OpenLinkClickListener {

    TelegramClickListener(ProfileFragment fragment, AppSettings settings) {
        super(fragment, settings.getTelegramUrl());
    }
}
