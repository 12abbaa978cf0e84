/*
 * After the toolbar has been laid out, sizes the inv_tool view to the toolbar's height and then
 * unregisters itself.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import ir.turboo.app.android.R;

class ToolbarLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    final BaseToolbarActivity screen;

    ToolbarLayoutListener(BaseToolbarActivity screen) {
        this.screen = screen;
    }

    @Override
    public void onGlobalLayout() {
        View invi = screen.findViewById(R.id.inv_tool);
        android.view.ViewGroup.LayoutParams params = invi.getLayoutParams();
        params.height = (screen.toolbarView.getHeight());
        invi.setLayoutParams(params);
        // Removing the listener matters because setting the layout params triggers another layout
        // pass, which would call this again.
        screen.toolbarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
