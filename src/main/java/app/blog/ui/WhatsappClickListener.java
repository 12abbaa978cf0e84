/*
 * Reads getWhatsappUrl once, when built, and lets OpenLinkClickListener open that stored link on
 * each click.
 */
package app.blog.ui;

import com.sytelor.app.charsoogh.utils.AppSettings;

/**
 * Opens the site's Whatsapp page.
 */
class WhatsappClickListener extends OpenLinkClickListener {

    WhatsappClickListener(ProfileFragment fragment, AppSettings settings) {
        super(fragment, settings.getWhatsappUrl());
    }
}
