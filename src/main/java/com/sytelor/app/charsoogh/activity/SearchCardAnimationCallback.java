/*
 * Animation callback that makes the toolbar's search card visible, so the card appears only when
 * the animator reaches this callback.
 */
package com.sytelor.app.charsoogh.activity;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

import ir.turboo.app.android.R;

class SearchCardAnimationCallback implements YoYo.AnimatorCallback {

    final MaterialSearchToggleClickListener owner;

    SearchCardAnimationCallback(MaterialSearchToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Animator animator) {
        owner.screen.toolbarView.findViewById(R.id.card_search).setVisibility(View.VISIBLE);
    }

}
