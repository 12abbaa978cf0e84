package app.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens a custom link of the profile tab, inside this app unless it is a web link. */
class CustomLinkClickListener implements View.OnClickListener {
    final CustomLinksAdapter owner;
    final String link;

    CustomLinkClickListener(CustomLinksAdapter owner, String link) {
        this.owner = owner;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (!link.startsWith("http"))
            intent.setPackage(owner.context.getPackageName());
        intent.setData(Uri.parse(link));
        owner.context.startActivity(intent);
    }
}
