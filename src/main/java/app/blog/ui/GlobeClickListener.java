/*
 * Builds a language picker from the settings' langs object and hands the chosen index to
 * LanguageChoiceListener, which maps it back to a code.
 */
package app.blog.ui;

import android.app.AlertDialog;
import android.view.View;

import com.sytelor.app.charsoogh.utils.AppSettings;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * The language button, shown when the site is multi-language: lists the site's languages
 * ({code: name}) to choose the app's language from.
 */
class GlobeClickListener implements View.OnClickListener {
    final ProfileFragment fragment;
    final AppSettings settings;

    GlobeClickListener(ProfileFragment fragment, AppSettings settings) {
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        JSONObject langs = settings.getLangs();
        List<String> codes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // codes and names are filled side by side, so whatever order keys() yields, the dialog
        // item at index i stands for codes.get(i).
        for (Iterator<String> keys = langs.keys(); keys.hasNext(); ) {
            String code = keys.next();
            codes.add(code);
            names.add(langs.optString(code));
        }
        // The dialog is built again on each click, so it shows the settings' current langs.
        new AlertDialog.Builder(fragment.getActivity())
                .setTitle(fragment.getString(R.string.select))
                .setItems(names.toArray(new String[0]), new LanguageChoiceListener(this, codes))
                .show();
    }
}
