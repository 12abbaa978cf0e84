/*
 * Starts the single-ad screen for one ad, passing its id as the "postId" extra and starting it
 * from the adapter's context.
 */
package core.listing.app.ads.adapter;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.ActivitySingleAdvertise;

/**
 * Opens an ad of a related-ads strip.
 */
class RelatedAdClickListener implements View.OnClickListener {
    final RelatedAdsAdapter adapter;
    /**
     * The id of the ad the row showed when it was bound.
     */
    final String postId;

    RelatedAdClickListener(RelatedAdsAdapter adapter, String postId) {
        this.adapter = adapter;
        this.postId = postId;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActivitySingleAdvertise.class);
        intent.putExtra("postId", postId);
        adapter.context.startActivity(intent);
    }
}
