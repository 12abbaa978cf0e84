/*
 * Toggles the toolbar search card, with the open state kept in the screen's searchOpen flag. A
 * click while closed slides the card in, swaps the icon to a close icon and wires the go button. A
 * click while open hides the card and restores the search icon.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.turboo.app.android.R;

class MaterialSearchToggleClickListener implements View.OnClickListener {
    final BaseToolbarActivity screen;

    MaterialSearchToggleClickListener(BaseToolbarActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        ImageView searchbtn = (ImageView) screen.toolbarView.findViewById(R.id.search_iv);
        if (!screen.searchOpen) {
            screen.searchOpen = true;
            YoYo.with(Techniques.SlideInDown)
                    .repeat(0)
                    .duration(300)
                    .onStart(new SearchCardAnimationCallback(this))
                    .playOn(screen.findViewById(R.id.card_search));
            searchbtn.setImageResource(R.drawable.ic_close2);
            screen.toolbarView.findViewById(R.id.goForSearch).setOnClickListener(new SearchClickListener(this));
        } else {
            // Closing hides the card at once with no animation, and looks it up in the toolbar
            // view rather than in the whole screen.
            screen.toolbarView.findViewById(R.id.card_search).setVisibility(View.GONE);
            screen.searchOpen = false;
            searchbtn.setImageResource(R.drawable.thick_search_iv);
        }
    }
}
