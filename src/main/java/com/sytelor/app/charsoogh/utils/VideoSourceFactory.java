package com.sytelor.app.charsoogh.utils;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

/** Makes a player for a video URL of an ad or blog post, prepared and paused. */
public class VideoSourceFactory {

    public SimpleExoPlayer createPlayer(Context context, String url) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
        return player;
    }
}
