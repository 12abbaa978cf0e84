/*
 * Opens the sort screen with the archive's current filters as extras and starts it for a result,
 * so the reply comes back under request code 21.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

class ArchiveSortClickListener implements View.OnClickListener {
    final ActivityCatArchive archive;

    ArchiveSortClickListener(ActivityCatArchive archive) {
        this.archive = archive;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(archive, SortActivity.class);
        // Each optional filter is put only when it is set. Featured, being true here, goes as the
        // text "true", while archive_cat is always sent.
        if (archive.featured) i.putExtra("featured", "" + archive.featured);
        if (archive.districtId != null) i.putExtra("districtId", archive.districtId);
        if (archive.hasThumb != null) i.putExtra("hasThumb", archive.hasThumb);
        if (archive.fieldsData != null) i.putExtra("fields_data", archive.fieldsData);
        if (archive.minPrice != null) i.putExtra("min_price", archive.minPrice);
        if (archive.maxPrice != null) i.putExtra("max_price", archive.maxPrice);
        i.putExtra("archive_cat", archive.archiveCat);
        archive.startActivityForResult(i, 21);
    }
}
