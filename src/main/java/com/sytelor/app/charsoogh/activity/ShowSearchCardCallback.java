/*
 * Makes the toolbar search card visible when the slide-in animation starts, so the card stays
 * hidden until it begins to slide in.
 */
package com.sytelor.app.charsoogh.activity;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

import ir.turboo.app.android.R;

class ShowSearchCardCallback implements YoYo.AnimatorCallback {
    final DefaultSearchToggleListener toggleListener;

    ShowSearchCardCallback(DefaultSearchToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    @Override
    public void call(Animator animator) {
        toggleListener.parent.toolbarView.findViewById(R.id.card_search).setVisibility(View.VISIBLE);
    }
}
