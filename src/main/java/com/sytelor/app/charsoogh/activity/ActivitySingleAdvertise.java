package com.sytelor.app.charsoogh.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.maps.MapView;
import com.sytelor.app.charsoogh.utils.General;

import core.listing.app.ads.SliderView;

import ir.turboo.app.android.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One ad: loads it with getSinglePost and lets ActivityHost fill the page (slider, price, fields,
 * videos, map, related ads, advertiser card); contact, share, favourite, comments and report.
 */
public class ActivitySingleAdvertise extends BaseScreenActivity {
    public String postId = "";
    /** Asks for the ad whatever the chosen city; the screen is always opened for one city. */
    boolean allCities = false;

    TextView toolbarTitle, titleText, dateText, priceText, advertiseIdText, noticeText, visitsText, contentText,
            districtText, relatedTitle;
    View ladderText, featuredText, videosCard, mapLabel, contactButton, rateButton, commentsLayout,
            bannerLayout, actionButton;
    LinearLayout videosLayout;
    SliderView slider;
    RecyclerView fieldsRecycler, relatedRecycler, otherAdsRecycler;
    MapView mapView;
    ImageView bannerImage, bookmarkImage;
    List<com.google.android.exoplayer2.SimpleExoPlayer> players = new ArrayList<>();
    /** The inline player that went full screen; it resumes from the result of request 12. */
    com.google.android.exoplayer2.SimpleExoPlayer videoPlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map needs its access token before the layout holding the MapView is inflated.
        Mapbox.getInstance(this, session.getMapKey());
        setContentView(R.layout.activity_single_advertise);
        setupToolbar(this, "", "");
        toolbarTitle = (TextView) toolbarView.findViewById(R.id.title_tv);
        titleText = findViewById(R.id.ad_title_tv);
        dateText = findViewById(R.id.date_tv);
        priceText = findViewById(R.id.price_tv);
        advertiseIdText = findViewById(R.id.advertise_id_tv);
        ladderText = findViewById(R.id.ladder_tv);
        featuredText = findViewById(R.id.featured_tv);
        noticeText = findViewById(R.id.notice_tv);
        visitsText = findViewById(R.id.visits_tv);
        videosCard = findViewById(R.id.videos_card);
        videosLayout = findViewById(R.id.videos_ll);
        slider = findViewById(R.id.slider);
        contentText = findViewById(R.id.content_tv);
        fieldsRecycler = findViewById(R.id.fields_recycler);
        districtText = findViewById(R.id.district_tv);
        mapView = findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        mapLabel = findViewById(R.id.map_label_tv);
        contactButton = findViewById(R.id.contact_card);
        actionButton = findViewById(R.id.action_card);
        relatedTitle = findViewById(R.id.related_title_tv);
        relatedRecycler = findViewById(R.id.related_recycler);
        otherAdsRecycler = findViewById(R.id.other_ads_recycler);
        rateButton = findViewById(R.id.comments_card);
        commentsLayout = findViewById(R.id.comments_ll);
        bannerLayout = findViewById(R.id.banner_ll);
        bannerImage = findViewById(R.id.banner_iv);
        bookmarkImage = findViewById(R.id.bookmark_iv);
        findViewById(R.id.back_iv).setOnClickListener(new SingleAdvertiseBackClickListener(this));
        bookmarkImage.setOnClickListener(new SingleAdvertiseFavoriteClickListener(this));
        actionButton.setOnClickListener(new SingleAdvertiseActionClickListener(this));
        findViewById(R.id.report_iv).setOnClickListener(new ReportClickListener(this));
        loadAdvertise(getIntent().getStringExtra("postId"));
    }

    /** Loads the ad with the given id; a failed request offers a retry for the same id. */
    void loadAdvertise(String postId) {
        this.postId = postId;
        try {
            bookmarkImage.setImageResource(isFavorite(postId) ? R.drawable.bookmark_filled_ic : R.drawable.bookmark_empty_ic);
        } catch (JSONException e) {
        }
        requestPost(new SingleAdvertiseLoadErrorListener(this, postId));
    }

    /** Loads the current ad again. */
    void loadPost() {
        requestPost(new SingleAdvertiseErrorListener(this));
    }

    private void requestPost(com.android.volley.Response.ErrorListener errorListener) {
        showLoading();
        com.android.volley.Request<String> request = new SinglePostRequest(this, 1, General.getInstance().getApiUrl(),
                new ActivityHost(this), errorListener);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** Sends a report about this ad; the reply closes the screen or offers to send it again. */
    void sendReport(String text) {
        showLoading();
        ReportResponseHandler handler = new ReportResponseHandler(this, text);
        com.android.volley.Request<String> request = new ReportPostRequest(this, 1, General.getInstance().getApiUrl(),
                handler, new ReportErrorListener(handler), text);
        request.setShouldCache(false);
        General.getInstance().addToRequestQueue(request);
    }

    /** Asks first whether the user wants to report this ad; yes opens the report form. */
    void showReportConfirm() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_normal);
        ((TextView) dialog.findViewById(R.id.title_tv)).setText(R.string.report_ad);
        ((TextView) dialog.findViewById(R.id.desc_tv)).setText(R.string.report_ad_question);
        ((TextView) dialog.findViewById(R.id.yes)).setText(R.string.report_ad);
        dialog.findViewById(R.id.yes).setOnClickListener(new ReportConfirmClickListener(this, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /** The report was confirmed: the form for its text. */
    void showReportForm() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_report);
        EditText text = dialog.findViewById(R.id.report_et);
        dialog.findViewById(R.id.card_submit).setOnClickListener(new SubmitReportListener(this, text, dialog));
        dialog.findViewById(R.id.card_cancel).setOnClickListener(new ReportCancelClickListener(this, dialog));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /** The main button (the price forwards to it too) opens the advertiser's contact details. */
    void handleActionClick() {
        contactButton.callOnClick();
    }

    /**
     * The user's plan does not let them see the contact: the contact button explains that and
     * offers the membership plans instead.
     */
    void showMessage(String message) {
        contactButton.setOnClickListener(new AdLimitDialogListener(this, message));
    }

    boolean isFavorite(String postId) throws JSONException {
        JSONArray ids = session.getFavoriteIds();
        for (int i = 0; i < ids.length(); i++) {
            if (ids.getString(i).equals(postId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The full-screen player hands back where it stopped and whether it was playing.
        if (requestCode == 12 && videoPlayer != null && data != null) {
            videoPlayer.seekTo(data.getLongExtra("seek", videoPlayer.getCurrentPosition()));
            videoPlayer.setPlayWhenReady(data.getBooleanExtra("isPlaying", false));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        for (com.google.android.exoplayer2.SimpleExoPlayer player : players) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        for (com.google.android.exoplayer2.SimpleExoPlayer player : players) {
            player.release();
        }
    }
}
