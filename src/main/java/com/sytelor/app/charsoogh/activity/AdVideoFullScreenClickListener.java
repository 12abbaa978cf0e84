/*
 * Pauses an inline ExoPlayer video and opens FullScreenVideoExoplayer for the same url. It passes
 * the playback position in milliseconds as "seek", and whether the video was really playing
 * (play-when-ready and in the ready state) as "isPlaying". The result comes back to the host
 * activity under request code 12.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.Player;

class AdVideoFullScreenClickListener implements View.OnClickListener {
    final ActivityHost holder;
    final com.google.android.exoplayer2.SimpleExoPlayer player;
    final String url;

    AdVideoFullScreenClickListener(ActivityHost holder, com.google.android.exoplayer2.SimpleExoPlayer player, String url) {
        this.holder = holder;
        this.player = player;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // This is read before the pause below, because once play-when-ready is set to false this
        // test would always be false.
        boolean isPlaying = player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY;
        player.setPlayWhenReady(false);
        holder.activity.videoPlayer = player;
        Intent intent = new Intent(holder.activity, FullScreenVideoExoplayer.class);
        intent.putExtra("url", "" + url);
        intent.putExtra("seek", player.getCurrentPosition());
        intent.putExtra("isPlaying", isPlaying);
        holder.activity.startActivityForResult(intent, 12);
    }
}
