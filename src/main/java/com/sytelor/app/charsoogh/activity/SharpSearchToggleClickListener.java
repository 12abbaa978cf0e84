/*
 * Toggles the toolbar search card, keeping its state in the host's searchOpen flag. Opening plays
 * a 300 ms slide-in on card_search, switches the icon to a close icon and wires the goForSearch
 * button. Closing hides the card at once and restores the search icon.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.turboo.app.android.R;

class SharpSearchToggleClickListener implements View.OnClickListener {
    final BaseToolbarActivity searchHost;

    SharpSearchToggleClickListener(BaseToolbarActivity searchHost) {
        this.searchHost = searchHost;
    }

    @Override
    public void onClick(View view) {
        ImageView imageView = (ImageView) searchHost.toolbarView.findViewById(R.id.search_iv);
        if (!searchHost.searchOpen) {
            searchHost.searchOpen = true;
            // The card becomes visible through SearchCardShowCallback when the slide-in starts,
            // not before.
            YoYo.with(Techniques.SlideInDown)
                    .repeat(0)
                    .duration(300)
                    .onStart(new SearchCardShowCallback(this))
                    .playOn(searchHost.findViewById(R.id.card_search));
            imageView.setImageResource(R.drawable.ic_close2);

            // The go button gets a new listener on every open, replacing the previous one.
            searchHost.toolbarView.findViewById(R.id.goForSearch).setOnClickListener(new SearchGoClickListener(this));
        } else {
            // Closing has no animation, and GONE also frees the card's layout space.
            searchHost.toolbarView.findViewById(R.id.card_search).setVisibility(View.GONE);
            searchHost.searchOpen = false;
            imageView.setImageResource(R.drawable.thick_search_iv);
        }
    }


}
