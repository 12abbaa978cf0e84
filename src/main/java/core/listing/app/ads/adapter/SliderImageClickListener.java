/*
 * Opens the PinchZoom screen with every image of the slider and the index of the tapped one.
 */
package core.listing.app.ads.adapter;

import android.content.Intent;
import android.view.View;

import com.sytelor.app.charsoogh.activity.PinchZoom;

import java.util.ArrayList;

/**
 * Opens the ad's images full screen, at the tapped one.
 */
class SliderImageClickListener implements View.OnClickListener {
    final SliderAdapter adapter;
    final int position;

    SliderImageClickListener(SliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, PinchZoom.class);
        // Copied into an ArrayList, the type this extra takes; the order matches the slider's, so
        // the position indexes the same image there.
        intent.putStringArrayListExtra("images", new ArrayList<>(adapter.images));
        intent.putExtra("position", position);
        adapter.context.startActivity(intent);
    }
}
