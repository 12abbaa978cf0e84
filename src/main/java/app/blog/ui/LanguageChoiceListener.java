package app.blog.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.sytelor.app.charsoogh.activity.SplashActivity;

import java.util.List;

/**
 * A language picked in the language dialog: stored, then the app starts again from the splash
 * screen so every screen shows it.
 */
class LanguageChoiceListener implements DialogInterface.OnClickListener {
    final GlobeClickListener owner;
    final List<String> codes;

    LanguageChoiceListener(GlobeClickListener owner, List<String> codes) {
        this.owner = owner;
        this.codes = codes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.settings.setLanguage(codes.get(which));
        Intent intent = new Intent(owner.fragment.getActivity(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        owner.fragment.startActivity(intent);
        owner.fragment.getActivity().finish();
    }
}
