/*
 * Opens the single-ad screen from the full-width map, passing the post id fixed when this listener
 * was built as the "postId" extra.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class OpenPostClickListener implements View.OnClickListener {
    final ActivityFullWidthMap map;
    final String postId;

    OpenPostClickListener(ActivityFullWidthMap a, String id) {
        map = a;
        postId = id;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(map, ActivitySingleAdvertise.class);
        i.putExtra("postId", postId);
        map.startActivity(i);
    }
}
