/*
 * Builds and shows the support dialog on click. The icon, confirm card and custom card are colored
 * with the primary color from AppSettings, which is stored without "#". The text comes from
 * getSupportText, and the confirm card closes the dialog through DismissDialogListener. The
 * optional custom button from getSupportButton passes its target to ContactClickListener.
 */
package app.blog.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

import org.json.JSONObject;

class SupportDialogListener implements View.OnClickListener {
    final ProfileFragment fragment;
    final AppSettings settings;

    SupportDialogListener(ProfileFragment fragment, AppSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(fragment.getActivity());
        dialog.setContentView(R.layout.dialog_support);
        ImageView imageView = dialog.findViewById(R.id.support_iv);
        // MULTIPLY mode tints the support icon by the primary color.
        imageView.setColorFilter(Color.parseColor("#" + settings.getPrimaryColor()), PorterDuff.Mode.MULTIPLY);
        TextView textView = dialog.findViewById(R.id.desc_tv);
        CardView card = dialog.findViewById(R.id.yes);
        card.setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
        textView.setText(settings.getSupportText());
        dialog.findViewById(R.id.yes).setOnClickListener(new DismissDialogListener( this, dialog));
        CardView card_custom = dialog.findViewById(R.id.card_custom);
        try {
            JSONObject custom_button = settings.getSupportButton();
            // The custom card is shown only when "title" is present, non-null and non-empty. A
            // missing "target" or an unparsable color jumps to the catch, which hides the card.
            if (!custom_button.isNull("title") && custom_button.get("title").toString().length() > 0) {
                String title = custom_button.get("title").toString();
                String link = custom_button.get("target").toString();
                card_custom.setCardBackgroundColor(Color.parseColor("#" + settings.getPrimaryColor()));
                TextView textView2 = dialog.findViewById(R.id.text_custom);
                textView2.setText(title);
                card_custom.setOnClickListener(new ContactClickListener( this, link, dialog));
            } else {
                card_custom.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            card_custom.setVisibility(View.GONE);
        }

        // The transparent window background means only the layout's own backgrounds are drawn
        // around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }
}
