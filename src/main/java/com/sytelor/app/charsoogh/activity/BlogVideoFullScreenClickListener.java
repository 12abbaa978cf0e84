/*
 * Moves an inline blog video to the full-screen player. A click records whether the video was
 * truly playing, pauses it and stores the same player object on the owning activity. It then
 * starts FullScreenVideoExoplayer with the url, the current position and that flag, under request
 * code 12.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;

class BlogVideoFullScreenClickListener implements View.OnClickListener {
    final SingleBlogListener owner;
    final com.google.android.exoplayer2.SimpleExoPlayer player;
    final String url;

    BlogVideoFullScreenClickListener(SingleBlogListener owner, com.google.android.exoplayer2.SimpleExoPlayer player, String url) {
        this.owner = owner;
        this.player = player;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // playback state 3 means the player is ready
        boolean isPlaying = player.getPlayWhenReady() && (player.getPlaybackState() == Player.STATE_READY);
        // The flag is read before pausing, so a video that was playing still reports true.
        player.setPlayWhenReady(false);
        owner.activity.player = player;
        Intent i = new Intent(owner.activity, FullScreenVideoExoplayer.class);
        i.putExtra("url", "" + url);
        i.putExtra("seek", player.getCurrentPosition());
        i.putExtra("isPlaying", isPlaying);
        owner.activity.startActivityForResult(i, 12);

    }
}
