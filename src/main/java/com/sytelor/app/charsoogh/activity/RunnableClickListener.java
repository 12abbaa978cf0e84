/*
 * Turns a Runnable into a view click listener: each click calls run() on the given Runnable, and
 * the BaseToolbarActivity passed in is kept.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class RunnableClickListener implements View.OnClickListener {
    final BaseToolbarActivity owner;
    final Runnable runnable;

    RunnableClickListener(BaseToolbarActivity baseToolbarActivity, Runnable runnable) {
        this.owner = baseToolbarActivity;
        this.runnable = runnable;
    }

    @Override
    public void onClick(View view) {
        this.runnable.run();
    }
}
