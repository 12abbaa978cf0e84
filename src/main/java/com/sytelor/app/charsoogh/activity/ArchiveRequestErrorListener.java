/*
 * Volley error callback for an archive load. It keeps every argument of the request so that a
 * retry can resend the identical load.
 */
package com.sytelor.app.charsoogh.activity;

import android.util.Log;

class ArchiveRequestErrorListener implements com.android.volley.Response.ErrorListener {
    final ActivityCatArchive archive;
    final int kind;
    final boolean append;
    final String catId;
    final String catName;
    final String catExtra;

    ArchiveRequestErrorListener(ActivityCatArchive archive, int kind, boolean append, String catId, String catName, String catExtra) {
        this.archive = archive;
        this.kind = kind;
        this.append = append;
        this.catId = catId;
        this.catName = catName;
        this.catExtra = catExtra;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Only kind 1 offers a retry on the screen; every kind has the error logged.
        if (kind == 1)
            archive.showRetry(new ArchiveReloadRunnable(this));
        Log.e("aaaa", error.toString());
    }
}
