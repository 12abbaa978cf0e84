/*
 * One-shot layout listener that sets the inv_tool view's height to the toolbar's height after
 * layout.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import ir.turboo.app.android.R;

class SearchToolHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BaseToolbarActivity searchHost;

    SearchToolHeightListener(BaseToolbarActivity searchHost) {
        this.searchHost = searchHost;
    }

    @Override
    public void onGlobalLayout() {
        View invTool = searchHost.findViewById(R.id.inv_tool);
        ViewGroup.LayoutParams layoutParams = invTool.getLayoutParams();
        // getHeight is only meaningful once layout has run, which is why this happens in a global
        // layout callback.
        layoutParams.height = searchHost.toolbarView.getHeight();
        invTool.setLayoutParams(layoutParams);
        // The listener removes itself after the first pass. Otherwise the setLayoutParams call
        // would run it again on every later layout.
        searchHost.toolbarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
