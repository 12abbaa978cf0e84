/*
 * Start callback for the search card's slide-in animation. When the animation begins, it makes
 * card_search visible. The toolbar is reached through the SharpSearchToggleClickListener.
 */
package com.sytelor.app.charsoogh.activity;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

import ir.turboo.app.android.R;

class SearchCardShowCallback implements YoYo.AnimatorCallback {
    final SharpSearchToggleClickListener listener;

    SearchCardShowCallback(SharpSearchToggleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(Animator animator) {
        listener.searchHost.toolbarView.findViewById(R.id.card_search).setVisibility(View.VISIBLE);
    }
}
