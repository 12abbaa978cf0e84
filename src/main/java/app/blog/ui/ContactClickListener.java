/*
 * Handles the support dialog's custom button. A non-empty target is opened either as a phone
 * number in the dialer or as a viewed URI, and an empty target only closes the dialog.
 */
package app.blog.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.apache.commons.lang3.StringUtils;

class ContactClickListener implements View.OnClickListener {
    final SupportDialogListener owner;
    final String link;
    final Dialog dialog;

    ContactClickListener(SupportDialogListener owner, String link, Dialog dialog) {
        this.owner = owner;
        this.link = link;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (link.length() > 0) {
            // a purely numeric target is treated as a phone number
            if (StringUtils.isNumeric(link)) {
                // ACTION_DIAL only fills in the dialer and does not place the call.
                // StringUtils.isNumeric accepts digits only, so a target like "+1234" or "12 34"
                // takes the view branch instead.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + link));
                owner.fragment.startActivity(intent);
            } else {
                try {
                    // A failure to start, such as no app handling the URI, is swallowed. In both
                    // branches the dialog stays open.
                    owner.fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (Exception e) {
                }
            }
        } else {
            dialog.dismiss();
        }
    }
}
