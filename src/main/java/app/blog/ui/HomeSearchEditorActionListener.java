/*
 * Makes the keyboard's search action act like a tap on the home search button.
 */
package app.blog.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ir.turboo.app.android.R;

class HomeSearchEditorActionListener
        implements TextView.OnEditorActionListener {

    final HomeFragment home;

    HomeSearchEditorActionListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions return false so the text view handles them as usual; returning true
        // consumes the search action.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        this.home.searchLayout.findViewById(R.id.goForSearch).callOnClick();
        return true;
    }
}
