/*
 * Click handler that runs the given Runnable on each click; FavoriteFragment.showError puts it on
 * the retry card.
 */
package app.blog.ui;

import android.view.View;

class RunnableClickListener
        implements View.OnClickListener {

    final Runnable runnable;
    final FavoriteFragment fragment;

    RunnableClickListener(FavoriteFragment fragment, Runnable runnable) {
        this.fragment = fragment;
        this.runnable = runnable;
    }

    @Override
    public void onClick( View view) {
        this.runnable.run();
    }
}
