/*
 * Fills the blog screen from the server response, which is a JSON array whose first object holds
 * the post. From that object it sets the description as HTML, the title, the slug, the image, the
 * share button, one player per video URL and the visit count. If parsing or setting those fields
 * fails, it shows an error with a retry runnable and stops. A failure while building the videos
 * only hides the video section. A failure with the visit count is ignored. Each created player is
 * also added to activity.players.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sytelor.app.charsoogh.utils.HtmlImageGetter;
import com.sytelor.app.charsoogh.utils.VideoSourceFactory;

import ir.turboo.app.android.R;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONObject;

class SingleBlogListener implements com.android.volley.Response.Listener<String> {
    final ActivitySingleBlog activity;

    SingleBlogListener(ActivitySingleBlog activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Loading is hidden before parsing, so it is gone even when the error view is shown
        // instead.
        this.activity.hideLoading();
        JSONObject data;
        try {

            JSONArray dataArray = new JSONArray(response);
            data = dataArray.getJSONObject(0);
            // Html.fromHtml collapses plain newlines, so they become <br /> tags, and carriage
            // returns are dropped. For example, "a\r\nb" becomes "a<br />b".
            String html = data.get("desc").toString().replace("\n", "<br />").replace("\r", "");
            // Unescaping after the break replacement turns entities such as &lt;b&gt; into real
            // tags before fromHtml parses them.
            html = StringEscapeUtils.unescapeHtml4(html);
            activity.descText.setText(Html.fromHtml(html, new HtmlImageGetter((TextView) activity.findViewById(R.id.blog_desc), activity), null));
            activity.descText.setMovementMethod(LinkMovementMethod.getInstance()); // Make link clickable
            // The session colour is prefixed with '#'. If Color.parseColor rejects it, the
            // exception reaches the outer catch and the error view is shown.
            activity.descText.setLinkTextColor(Color.parseColor("#" + activity.session.getLinkColor()));
            // Title
            activity.titleText.setText(StringEscapeUtils.unescapeHtml4(data.get("title").toString()));
            // The fetched title replaces the toolbar title only when the activity was opened with
            // an empty initial title.
            if (activity.initialTitle.equalsIgnoreCase(""))
                activity.setupToolbar(activity, activity.titleText.getText().toString(), activity.getString(R.string.full_text));
            // Slug
            activity.slug = data.get("slug").toString();
            // Image
            if (data.get("image").toString().length() > 0) {
                // Glide loads the image asynchronously into blogImage.
                com.bumptech.glide.Glide.with(activity).load(data.get("image").toString()).into(activity.blogImage);

            } else {
                activity.findViewById(R.id.image_card).setVisibility(View.GONE);
            }

            // This setting can hide the image card even after an image was loaded. Any value other
            // than "on", compared case-insensitively, hides it.
            if (!activity.session.getBlogImageSetting().equalsIgnoreCase("on")) {
                activity.findViewById(R.id.image_card).setVisibility(View.GONE);
            }

            // Share
            activity.shareButton.setOnClickListener(new ShareBlogClickListener(this));
            // Video
            try {

                // The screen width in pixels sets each player's height below.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                String videoJsonArray = data.get("videos").toString();
                if (videoJsonArray.trim().length() > 0) {
                    // The "videos" field holds one URL per line, and every line gets its own
                    // player.
                    String[] videosData = videoJsonArray.split("\n");
                    if (videosData.length > 0) {
                        for (int i = 0; i < videosData.length; i++) {
                            try {
                                // Trimming removes spaces and a leftover "\r" from CRLF line ends
                                // before the URL is used.
                                String url = videosData[i].trim();
                                VideoSourceFactory source_factory = new VideoSourceFactory();
                                SimpleExoPlayer player = source_factory.createPlayer(activity, url);

                                PlayerView playerView = new PlayerView(activity);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                // The margins are raw pixels, not dp.
                                params.setMargins(0, 10, 0, 10);

                                double ww = width;
                                ww = ww * 0.65;
                                // The height is 65% of the screen width, so a 1080 px wide screen
                                // gives 702 px.
                                params.height = (int) ww;
                                playerView.setLayoutParams(params);

                                playerView.setPlayer(player);
                                playerView.hideController();

                                View videoPlayerContainer = LayoutInflater.from(activity).inflate(R.layout.video_player_container, null, false);
                                TextView videoTitleTV = videoPlayerContainer.findViewById(R.id.video_title);
                                videoTitleTV.setText("");
                                LinearLayout videoPlayerContainerLL = videoPlayerContainer.findViewById(R.id.videoPlayerContainerLL);
                                videoPlayerContainerLL.addView(playerView);
                                // The fullscreen button receives the same player and URL that are
                                // shown inline.
                                videoPlayerContainer.findViewById(R.id.switch_fullscreen).setOnClickListener(new BlogVideoFullScreenClickListener(this, player, url));
                                activity.videosContainer.addView(videoPlayerContainer);

                                // Because of the empty catch below, a video that throws is skipped
                                // while the remaining URLs are still processed.
                                activity.players.add(player);

                            } catch (Exception e) {

                            }
                        }
                    } else activity.videosLayout.setVisibility(View.GONE);
                } else activity.videosLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                // This catches failures outside the per-video loop, such as a missing "videos"
                // key, and hides the whole video section.
                activity.videosLayout.setVisibility(View.GONE);
            }
            // Video
        } catch (Exception e) {

            // Returning here skips the visit count, and that is what guarantees data is assigned
            // in the next block.
            activity.showError(new SingleBlogRetryRunnable(this));
            return;
        }

        try {
            // A "no" setting hides the count. Otherwise the "visit" value is shown with its label,
            // and a missing key leaves the text as it was.
            if (activity.session.getShowVisits().equalsIgnoreCase("no")) {
                activity.visitsText.setVisibility(View.GONE);
            } else {
                String visits = data.get("visit").toString();
                activity.visitsText.setText(visits + " " + activity.getString(R.string.visits_));
            }
        } catch (Exception e) {

        }
    }

}
