/*
 * Shows the favourites list: sets up the layout and a titled toolbar, then places a
 * FavoriteFragment in the container on first creation.
 */
package com.sytelor.app.charsoogh.activity;

import android.os.Bundle;

import app.blog.ui.FavoriteFragment;
import ir.turboo.app.android.R;

/**
 * The favourite ads: hosts FavoriteFragment, which lists them.
 */
public class ActivityFavorite extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        setupToolbar(this, getString(R.string.label_favorites), "");
        // Only on first creation: after a recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new FavoriteFragment())
                    .commit();
        }
    }
}
