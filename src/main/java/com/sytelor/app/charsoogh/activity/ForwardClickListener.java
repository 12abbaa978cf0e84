/*
 * Click listener that forwards every click to the actionButton of the activity reached through
 * ActivityHost via callOnClick, swallowing any exception it throws.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {

    final ActivityHost host;

    ForwardClickListener(ActivityHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        try {
            this.host.activity.actionButton.callOnClick();
        } catch (Exception e) {
        }
    }
}
