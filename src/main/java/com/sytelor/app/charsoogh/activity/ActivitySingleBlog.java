/*
 * Loads one blog post and holds the views and video players used to show it. onCreate stores
 * "postId", shows the passed title at once and calls loadBlog, whose reply goes to
 * SingleBlogListener. The players list is shared state: onPause pauses every player in it and
 * onDestroy releases every one. The player field keeps the one that went full screen, so
 * onActivityResult can restore its position and playing state.
 */
package com.sytelor.app.charsoogh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sytelor.app.charsoogh.utils.General;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One blog post: text with its images, picture, videos, visits; share and comments. Extras:
 * "postId" and "title" (the title shows at once; without it the loaded one is used).
 */
public class ActivitySingleBlog extends BaseScreenActivity {
    String postId;
    String postTitle;
    /**
     * Set to "" when the "title" extra is absent, so the toolbar never gets null.
     */
    String initialTitle;
    String slug;
    TextView titleText, descText, visitsText;
    ImageView blogImage;
    View shareButton, videosLayout;
    LinearLayout videosContainer;
    List<com.google.android.exoplayer2.SimpleExoPlayer> players = new ArrayList<>();
    /** The inline player that went full screen; it resumes from the result of request 12. */
    com.google.android.exoplayer2.SimpleExoPlayer player;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_blog);
        postId = getIntent().getStringExtra("postId");
        initialTitle = getIntent().getStringExtra("title");
        if (initialTitle == null) {
            initialTitle = "";
        }
        // postTitle starts equal to the passed title, which may be "".
        postTitle = initialTitle;
        setupToolbar(this, initialTitle, getString(R.string.full_text));
        titleText = findViewById(R.id.blog_title_tv);
        descText = findViewById(R.id.blog_desc);
        visitsText = findViewById(R.id.blog_visits_tv);
        blogImage = findViewById(R.id.blog_iv);
        shareButton = findViewById(R.id.blog_share_iv);
        videosLayout = findViewById(R.id.blog_videos_ll);
        videosContainer = findViewById(R.id.blog_videos_container);
        findViewById(R.id.blog_comments_card).setOnClickListener(new OpenCommentsListener(this));
        loadBlog();
    }

    void loadBlog() {
        showLoading();
        // One listener object is used on both paths: the error listener is built around it rather
        // than around the activity.
        SingleBlogListener listener = new SingleBlogListener(this);
        com.android.volley.Request<String> request = new SingleBlogRequest(this, 1, General.getInstance().getApiUrl(),
                listener, new SingleBlogErrorListener(listener));
        // Caching is off, so every load, including a retry, asks the server again.
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The full-screen player hands back where it stopped and whether it was playing.
        if (requestCode == 12 && player != null && data != null) {
            // A missing "seek" leaves the player where it is, and a missing "isPlaying" leaves it
            // paused.
            player.seekTo(data.getLongExtra("seek", player.getCurrentPosition()));
            player.setPlayWhenReady(data.getBooleanExtra("isPlaying", false));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every inline video is paused while the screen is not in the foreground.
        for (com.google.android.exoplayer2.SimpleExoPlayer videoPlayer : players) {
            videoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each player is released here, so none of them may be used after onDestroy.
        for (com.google.android.exoplayer2.SimpleExoPlayer videoPlayer : players) {
            videoPlayer.release();
        }
    }
}
