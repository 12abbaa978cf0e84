/*
 * On click, passes the stored item list to showList on the activity reached through the
 * CategoriesResponseHandler host.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

import java.util.List;

class AdvertiseListClickListener implements View.OnClickListener {
    final CategoriesResponseHandler host;
    final List items;

    AdvertiseListClickListener(CategoriesResponseHandler host, List items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        host.activity.showList(items);
    }
}
