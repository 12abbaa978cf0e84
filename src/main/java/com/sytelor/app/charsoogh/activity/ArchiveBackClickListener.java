/*
 * Closes the archive screen by finishing that activity whenever the attached view is clicked.
 */
package com.sytelor.app.charsoogh.activity;

import android.view.View;

class ArchiveBackClickListener implements View.OnClickListener {
    final ActivityCatArchive archive;

    ArchiveBackClickListener(ActivityCatArchive archive) {
        this.archive = archive;
    }

    @Override
    public void onClick(View v) {
        archive.finish();
    }
}
