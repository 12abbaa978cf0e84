/*
 * Sizes the inv_tool view from the toolbar's height once layout is known, then unregisters itself.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import ir.turboo.app.android.R;

class ToolHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseToolbarActivity parent;

    ToolHeightLayoutListener(BaseToolbarActivity parent) {
        this.parent = parent;
    }

    @Override
    public void onGlobalLayout() {

        // remove listener from the view tree so this only happens one time
        View invTool = parent.findViewById(R.id.inv_tool);
        ViewGroup.LayoutParams params = invTool.getLayoutParams();
        // The height is the toolbar's measured height less 20 pixels, so a 120-pixel toolbar gives
        // 100; this runs in onGlobalLayout because the height is zero before layout.
        params.height = parent.toolbarView.getHeight() - 20;
        invTool.setLayoutParams(params);
        parent.toolbarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

    }
}
