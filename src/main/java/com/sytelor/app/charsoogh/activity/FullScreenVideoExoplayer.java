package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sytelor.app.charsoogh.utils.VideoSourceFactory;

import ir.turboo.app.android.R;

/**
 * A video of an ad or blog post full screen. Extras: "url", "seek" (where the inline player
 * stopped) and "isPlaying". On leaving it hands back "seek" and "isPlaying", so the inline player
 * goes on from where this one stopped.
 */
public class FullScreenVideoExoplayer extends AppCompatActivity {
    SimpleExoPlayer player;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_video);
        player = new VideoSourceFactory().createPlayer(this, getIntent().getStringExtra("url"));
        player.seekTo(getIntent().getLongExtra("seek", 0));
        player.setPlayWhenReady(getIntent().getBooleanExtra("isPlaying", false));
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
    }

    @Override
    public void onBackPressed() {
        Intent result = new Intent();
        result.putExtra("seek", player.getCurrentPosition());
        result.putExtra("isPlaying", player.getPlayWhenReady());
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
