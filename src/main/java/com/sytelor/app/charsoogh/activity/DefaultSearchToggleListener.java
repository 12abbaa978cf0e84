/*
 * Toggles the toolbar search card open and closed, keeping the parent's searchOpen flag and the
 * search icon in step with it. Opening slides the card in, with ShowSearchCardCallback making it
 * visible as the animation starts, and wires the submit button; closing hides the card at once.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.turboo.app.android.R;

class DefaultSearchToggleListener implements View.OnClickListener {
    final BaseToolbarActivity parent;

    DefaultSearchToggleListener(BaseToolbarActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {

        ImageView s = parent.toolbarView.findViewById(R.id.search_iv);
        if (!parent.searchOpen) {
            parent.searchOpen = true;
            YoYo.with(Techniques.SlideInDown)
                    .repeat(0)
                    .duration(300)
                    .onStart(new ShowSearchCardCallback(this))
                    .playOn(parent.findViewById(R.id.card_search));
            s.setImageResource(R.drawable.ic_close2);
            // The submit listener is set again on each opening, and it reads the text box at click
            // time, so the latest text is searched.
            parent.toolbarView.findViewById(R.id.goForSearch)
                    .setOnClickListener(new SearchSubmitListener(this));
        } else {
            parent.toolbarView.findViewById(R.id.card_search).setVisibility(View.GONE);
            parent.searchOpen = false;
            s.setImageResource(R.drawable.thick_search_iv);
        }
    }
}
