/*
 * Fills the single-advertisement screen of an ActivitySingleAdvertise from a Volley string
 * response. The response is parsed as JSON, and only the first element of "postData" is used. Each
 * screen section (title, date, videos, price, gallery, content, fields, districts, map, contact,
 * related ads, banner, profile) is filled in its own try block, so a bad or missing key usually
 * hides or skips that one section and the rest still load. All views, the session settings and the
 * list of video players live on the activity. The click listeners built here receive this host,
 * and through it they reach the activity. A JSON error outside those blocks, or a failure at a few
 * required steps, ends in the retry view, whose runnable reloads the ad.
 */
package com.sytelor.app.charsoogh.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sytelor.app.charsoogh.utils.General;
import com.sytelor.app.charsoogh.utils.HtmlImageGetter;
import com.sytelor.app.charsoogh.utils.VideoSourceFactory;

import core.listing.app.ads.adapter.FieldsAdapter;
import core.listing.app.ads.adapter.RelatedAdsAdapter;
import core.listing.app.ads.adapter.SliderAdapter;
import core.listing.app.ads.model.AdItem;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.turboo.app.android.R;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONObject;

class ActivityHost implements com.android.volley.Response.Listener<String> {
    /**
     * The screen whose views, session and player list every step below reads or writes.
     */
    final ActivitySingleAdvertise activity;

    ActivityHost(ActivitySingleAdvertise activitySingleAdvertise) {
        this.activity = activitySingleAdvertise;
    }

    @Override
    public void onResponse(String response) {
        // Runs before parsing, so the progress indicator is hidden on both the filled path and the
        // retry path at the end.
        this.activity.hideProgress();
        try {
            JSONObject responseObject = new JSONObject(response);
            // getJSONArray throws when "postData" is missing or is not an array. That reaches the
            // outer catch, and the retry view is shown.
            JSONArray postData = responseObject.getJSONArray("postData");
            // An empty result is treated as an ad that no longer exists: the not-available layout
            // is shown and the method returns without offering a retry.
            if (postData.length() <= 0) {
                this.activity.findViewById(R.id.not_available_ll).setVisibility(View.VISIBLE);
                return;
            }
            JSONObject post = postData.getJSONObject(0);
            try {
                // HTML entities are decoded before display, so "&amp;" shows as "&". The same text
                // goes to the toolbar and to the title view.
                String title = StringEscapeUtils.unescapeHtml4(post.get("title").toString());
                this.activity.toolbarTitle.setText(title);
                this.activity.titleText.setText(title);
            } catch (Exception e) {
            }
            try {
                // The date setting "normal" shows the absolute "date" value. Any other setting
                // shows the relative "human_diff" text.
                if (this.activity.session.getDateType().equalsIgnoreCase("normal")) {
                    this.activity.dateText.setText(post.get("date").toString());
                } else {
                    this.activity.dateText.setText(post.get("human_diff").toString());
                }
            } catch (Exception e) {
            }
            // This check has no try of its own and runs after the date is set, so it overrides it.
            // An exception here reaches the outer catch and leads to the retry view.
            if (this.activity.session.getHideDateStatus().equalsIgnoreCase("on")) {
                this.activity.dateText.setText("");
            }
            try {
                // The screen width sets each player's height to 65% of the width. For example,
                // 1080 px wide gives players 702 px tall.
                DisplayMetrics displayMetrics = new DisplayMetrics();
                this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int widthPixels = displayMetrics.widthPixels;
                String videos = post.get("videos").toString();
                if (videos.trim().length() <= 0) {
                    this.activity.videosCard.setVisibility(View.GONE);
                } else {
                    // The "videos" value holds one URL per line, and each line becomes its own
                    // player and container.
                    String[] videoUrls = videos.split("\n");
                    if (videoUrls.length <= 0) {
                        this.activity.videosCard.setVisibility(View.GONE);
                    } else {
                        for (int i = 0; i < videoUrls.length; i++) {
                            try {
                                // Each line is trimmed, so a trailing "\r" or spaces around a URL
                                // do not reach the player factory.
                                String url = videoUrls[i].toString().trim();
                                // Each URL has its own try, so a URL that fails to build a player
                                // is skipped and the other videos are still added.
                                com.google.android.exoplayer2.SimpleExoPlayer player = new VideoSourceFactory().createPlayer(this.activity, url);
                                PlayerView playerView = new PlayerView(this.activity);
                                // The width matches the parent (-1). The wrap-content height (-2)
                                // is replaced two lines below by the computed height.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                                layoutParams.setMargins(0, 10, 0, 10);
                                layoutParams.height = (int) (((double) widthPixels) * 0.65d);
                                playerView.setLayoutParams(layoutParams);
                                playerView.setPlayer(player);
                                playerView.hideController();
                                View container = LayoutInflater.from(this.activity).inflate(R.layout.video_player_container, null, false);
                                ((TextView) container.findViewById(R.id.video_title)).setText("");
                                ((LinearLayout) container.findViewById(R.id.videoPlayerContainerLL)).addView(playerView);
                                // The fullscreen button gets both the player and its URL, so the
                                // fullscreen view can work with the same source.
                                container.findViewById(R.id.switch_fullscreen).setOnClickListener(new AdVideoFullScreenClickListener(this, player, url));
                                this.activity.videosLayout.addView(container);
                                // Each created player is kept in the activity's players list, so
                                // the activity can reach every player after this method returns.
                                this.activity.players.add(player);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Reached when the width lookup or the "videos" key fails. The whole video card is
                // hidden, not just one entry.
                this.activity.videosCard.setVisibility(View.GONE);
            }
            try {
                // An empty price or "0" shows the session's free-price text instead of a number.
                String price = post.get("price").toString();
                if (price.equalsIgnoreCase("") || price.equalsIgnoreCase("0")) {
                    this.activity.priceText.setText(this.activity.session.getFreePriceText());
                } else {
                    try {
                        // Long.parseLong followed by "%,d" groups digits by the default locale; in
                        // an English locale "1500000" becomes "1,500,000". Text that is not a
                        // number, or a number beyond the long range, throws and goes to the catch
                        // below.
                        price = String.format("%,d", BigInteger.valueOf(Long.parseLong(price)));
                        TextView textView = this.activity.priceText;
                        StringBuilder stringBuilder = new StringBuilder();
                        // The display text is the price label, then the price, a space and the
                        // session currency.
                        stringBuilder.append(this.activity.getString(R.string.price));
                        stringBuilder.append(price);
                        stringBuilder.append(" ");
                        stringBuilder.append(this.activity.session.getCurrency());
                        textView.setText(stringBuilder.toString());
                    } catch (Exception e) {
                        // Shows the raw price when it is not a plain number
                        TextView textView = this.activity.priceText;
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(this.activity.getString(R.string.price));
                        stringBuilder.append(price);
                        stringBuilder.append(" ");
                        stringBuilder.append(this.activity.session.getCurrency());
                        textView.setText(stringBuilder.toString());
                    }
                }
                // The click listener is attached in both the free and the priced case.
                this.activity.priceText.setOnClickListener(new ForwardClickListener(this));
            } catch (Exception e) {
            }
            try {
                // The advertisement id is shown after its label, with no separator added here.
                String advertiseId = post.get("id").toString();
                TextView textView = this.activity.advertiseIdText;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(this.activity.getString(R.string.advertise_id));
                stringBuilder.append(advertiseId);
                textView.setText(stringBuilder.toString());
            } catch (Exception e) {
            }
            try {
                // Only "yes" (in any case) shows the ladder badge; any other value hides it.
                if (post.get("is_ladder").toString().equalsIgnoreCase("yes")) {
                    this.activity.ladderText.setVisibility(View.VISIBLE);
                } else {
                    this.activity.ladderText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            try {
                // The value is compared as text, so a JSON boolean true also matches because its
                // toString is "true".
                if (post.get("featured").toString().equalsIgnoreCase("true")) {
                    this.activity.featuredText.setVisibility(View.VISIBLE);
                } else {
                    this.activity.featuredText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            try {
                // A notice that is empty or reads "false" hides the view. Otherwise it is rendered
                // as HTML.
                if (this.activity.session.getAdvertiseNotice().length() <= 0 || this.activity.session.getAdvertiseNotice().equalsIgnoreCase("false")) {
                    this.activity.noticeText.setVisibility(View.GONE);
                } else {
                    this.activity.noticeText.setText(Html.fromHtml(this.activity.session.getAdvertiseNotice()));
                    // LinkMovementMethod makes the links inside the rendered notice respond to
                    // taps.
                    this.activity.noticeText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } catch (Exception e) {
            }
            try {
                // The setting "no" hides the visit count. Otherwise the view shows the "visit"
                // value, a space, and the visits label.
                if (this.activity.session.getShowVisitsStatus().equalsIgnoreCase("no")) {
                    this.activity.visitsText.setVisibility(View.GONE);
                } else {
                    String visits = post.get("visit").toString();
                    TextView textView = this.activity.visitsText;
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(visits);
                    stringBuilder.append(" ");
                    stringBuilder.append(this.activity.getString(R.string.visits_));
                    textView.setText(stringBuilder.toString());
                }
            } catch (Exception e) {
            }
            try {
                // The slider height is half the screen width plus 100 px. For example, 1080 px
                // wide gives 540 + 100 = 640 px.
                int halfWidth = this.activity.getResources().getDisplayMetrics().widthPixels / 2;
                this.activity.slider.setLayoutParams(new RelativeLayout.LayoutParams(-1, halfWidth + 100));
                String image = post.get("image").toString();
                // With no main image, the adapter gets a one-item list holding "" and a null
                // gallery.
                if (image.equalsIgnoreCase("false") || image.equalsIgnoreCase("")) {
                    List images = new ArrayList();
                    images.add("");
                    this.activity.slider.setSliderAdapter(new SliderAdapter(this.activity, images, null, image));
                } else {
                    // Otherwise the main image comes first, followed by each gallery entry's "url"
                    // in order. The raw gallery array is also passed to the adapter.
                    JSONArray gallery = post.getJSONArray("gallery");
                    List images = new ArrayList();
                    images.add(image);
                    if (gallery.length() > 0) {
                        for (int i = 0; i < gallery.length(); i++) {
                            images.add(gallery.getJSONObject(i).get("url").toString());
                        }
                    }
                    this.activity.slider.setSliderAdapter(new SliderAdapter(this.activity, images, gallery, image));
                }
            } catch (Exception e) {
            }
            try {
                // Newlines become "<br />" before HTML parsing, since Html.fromHtml would
                // otherwise fold them into spaces, and "\r" is dropped. HtmlImageGetter supplies
                // the drawables for any <img> tags in the content.
                this.activity.contentText.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml4(post.get("content").toString().replace("\n", "<br />").replace("\r", "")), new HtmlImageGetter(this.activity.contentText, this.activity), null));
                this.activity.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
            }
            try {
                // Each field becomes a String[5] of {name, value, is_only, only_admin,
                // is_numeric}, in the order FieldsAdapter receives them. A field missing name,
                // value or is_only throws, and then no adapter is set at all.
                JSONArray fields = post.getJSONArray("fields");
                List fieldList = new ArrayList();
                for (int i = 0; i < fields.length(); i++) {
                    JSONObject field = fields.getJSONObject(i);
                    String name = field.get("name").toString();
                    // Line breaks are removed from the value, so a multi-line value shows as one
                    // line in the list.
                    String value = field.get("value").toString().trim().replace("\n", "").replace("\r", "");
                    String isOnly = field.get("is_only").toString();
                    String onlyAdmin;
                    try {
                        // The optional keys fall back to "" when they are absent or JSON null.
                        // Either way, a field without them is still listed.
                        if (!field.isNull("only_admin")) {
                            onlyAdmin = field.get("only_admin").toString();
                        } else {
                            onlyAdmin = "";
                        }
                    } catch (Exception e) {
                        onlyAdmin = "";
                    }
                    String isNumeric;
                    try {
                        if (!field.isNull("is_numeric")) {
                            isNumeric = field.get("is_numeric").toString();
                        } else {
                            isNumeric = "";
                        }
                    } catch (Exception e) {
                        isNumeric = "";
                    }
                    // Admin-only and empty fields are not listed
                    if (!onlyAdmin.equalsIgnoreCase("yes") && value.trim().length() > 0) {
                        fieldList.add(new String[]{name, value, isOnly, onlyAdmin, isNumeric});
                    }
                }
                // Orientation 1 is vertical, so the fields stack one per row.
                this.activity.fieldsRecycler.setLayoutManager(new LinearLayoutManager(this.activity, 1, false));
                this.activity.fieldsRecycler.setAdapter(new FieldsAdapter(this.activity, fieldList));
            } catch (Exception e) {
            }
            try {
                JSONArray cityCategories = post.getJSONArray("city_categories");
                String districts = "";
                for (int i = 0; i < cityCategories.length(); i++) {
                    JSONObject cityCategory = cityCategories.getJSONObject(i);
                    // The session's own city term is skipped, so only the other category names are
                    // joined. For example, terms [city, A, B] give "A ، B".
                    if (!cityCategory.get("term_id").toString().equalsIgnoreCase(this.activity.session.getCityId())) {
                        if (districts.length() == 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(districts);
                            stringBuilder.append(cityCategory.get("name").toString());
                            districts = stringBuilder.toString();
                        } else {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(districts);
                            stringBuilder.append(" ، ");
                            stringBuilder.append(cityCategory.get("name").toString());
                            districts = stringBuilder.toString();
                        }
                    }
                }
                // When no names remain, the district card is hidden rather than shown empty.
                if (districts.length() > 0) {
                    this.activity.districtText.setText(districts);
                } else {
                    this.activity.findViewById(R.id.district_card).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                try {
                    // If hiding the card fails as well, the retry view is shown and the method
                    // stops, so the sections below are not filled.
                    this.activity.findViewById(R.id.district_card).setVisibility(View.GONE);
                } catch (Exception e2) {
                    this.activity.showRetry(new SingleAdvertiseReloadRunnable(this));
                    return;
                }
            }
            try {
                // This runs after the price was filled and hides it for categories that
                // General.isPriceHidden reports for this "cat_id".
                if (General.isPriceHidden(this.activity, post.get("cat_id").toString())) {
                    this.activity.priceText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            try {
                // The map is shown only when it is enabled and the map key is longer than five
                // characters. Otherwise the map container, the map view and its label are all
                // hidden.
                if (!this.activity.session.isMapEnabled() || this.activity.session.getMapKey().length() <= 5) {
                    this.activity.findViewById(R.id.map_all_ll).setVisibility(View.GONE);
                    this.activity.mapView.setVisibility(View.GONE);
                    this.activity.mapLabel.setVisibility(View.GONE);
                } else {
                    String lat = post.get("lat").toString();
                    String lng = post.get("long").toString();
                    // Blank coordinates hide the map. Coordinates that are not numbers make
                    // Double.parseDouble throw, and the outer catch below hides it the same way.
                    if (lat.equalsIgnoreCase("") || lng.equalsIgnoreCase("")) {
                        this.activity.findViewById(R.id.map_all_ll).setVisibility(View.GONE);
                        this.activity.mapView.setVisibility(View.GONE);
                        this.activity.mapLabel.setVisibility(View.GONE);
                    } else {
                        Double latitude = Double.parseDouble(lat);
                        Double longitude = Double.parseDouble(lng);
                        try {
                            // Placing the map is left to MapReadyListener, which receives the
                            // parsed coordinates when the map is ready.
                            this.activity.mapView.getMapAsync(new MapReadyListener(this, latitude, longitude));
                        } catch (Exception e) {
                            this.activity.findViewById(R.id.map_all_ll).setVisibility(View.GONE);
                            this.activity.mapView.setVisibility(View.GONE);
                            this.activity.mapLabel.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                this.activity.findViewById(R.id.map_all_ll).setVisibility(View.GONE);
                this.activity.mapView.setVisibility(View.GONE);
                this.activity.mapLabel.setVisibility(View.GONE);
            }
            try {
                // The phone and email come from "contact", but "show_email" is read from the post
                // itself. If any key is missing, the contact button gets no listener.
                JSONObject contact = post.getJSONObject("contact");
                String showEmail = post.get("show_email").toString();
                String phone = contact.get("phone").toString();
                String email = contact.get("email").toString();
                this.activity.contactButton.setOnClickListener(new ContactDialogClickListener(this, phone, email, showEmail));
            } catch (Exception e) {
            }
            try {
                // A failure here shows the retry view and returns, so the related ads, banner,
                // plan and profile steps do not run.
                this.activity.findViewById(R.id.share_iv).setOnClickListener(new ShareClickListener(this));
            } catch (Exception e) {
                this.activity.showRetry(new SingleAdvertiseReloadRunnable(this));
                return;
            }
            try {
                // A missing "related" array hides the related section, as the other-ads block below
                // hides its own.
                if (this.activity.session.getRelatedStatus().equalsIgnoreCase("on")) {
                    // The section title comes from the session, not from the response.
                    this.activity.relatedTitle.setText(this.activity.session.getRelatedTitle());
                    List<AdItem> relatedAds = new ArrayList<>();
                    JSONArray related = post.getJSONArray("related");
                    for (int i = 0; i < related.length(); i++) {
                        JSONObject relatedAd = related.getJSONObject(i);
                        // Each entry becomes an AdItem of its "ID", its HTML-decoded title and its
                        // "image". A malformed entry throws, and the catch hides the whole
                        // section.
                        relatedAds.add(new AdItem(relatedAd.get("ID").toString(), StringEscapeUtils.unescapeHtml4(relatedAd.get("title").toString()), relatedAd.get("image").toString()));
                    }
                    if (relatedAds.size() > 0) {
                        // Orientation 0 is horizontal, so related ads scroll sideways.
                        this.activity.relatedRecycler.setLayoutManager(new LinearLayoutManager(this.activity, 0, false));
                        this.activity.relatedRecycler.setAdapter(new RelatedAdsAdapter(this.activity, relatedAds));
                    } else {
                        this.activity.findViewById(R.id.related_LL).setVisibility(View.GONE);
                    }
                } else {
                    this.activity.findViewById(R.id.related_LL).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                this.activity.findViewById(R.id.related_LL).setVisibility(View.GONE);
            }
            try {
                // Same pattern as the related block, reading "other_ads" and filling the other-ads
                // section.
                if (this.activity.session.getOtherAdsStatus().equalsIgnoreCase("on")) {
                    List<AdItem> otherAds = new ArrayList<>();
                    JSONArray others = post.getJSONArray("other_ads");
                    for (int i = 0; i < others.length(); i++) {
                        JSONObject otherAd = others.getJSONObject(i);
                        otherAds.add(new AdItem(otherAd.get("ID").toString(), StringEscapeUtils.unescapeHtml4(otherAd.get("title").toString()), otherAd.get("image").toString()));
                    }
                    if (otherAds.size() > 0) {
                        this.activity.otherAdsRecycler.setLayoutManager(new LinearLayoutManager(this.activity, 0, false));
                        this.activity.otherAdsRecycler.setAdapter(new RelatedAdsAdapter(this.activity, otherAds));
                    } else {
                        this.activity.findViewById(R.id.other_user_ads_LL).setVisibility(View.GONE);
                    }
                } else {
                    this.activity.findViewById(R.id.other_user_ads_LL).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                this.activity.findViewById(R.id.other_user_ads_LL).setVisibility(View.GONE);
            }
            try {
                // The title, the rating values and the rating-open flag go to
                // CommentsClickListener. The comments layout is visible only when
                // "comment_is_open" is "yes", and any missing key hides it.
                String title = StringEscapeUtils.unescapeHtml4(post.get("title").toString());
                String average = post.get("average").toString();
                String ratingCount = post.get("rating_count").toString();
                String ratingIsOpen = post.get("rating_is_open").toString();
                String commentIsOpen = post.get("comment_is_open").toString();
                this.activity.rateButton.setOnClickListener(new CommentsClickListener(this, title, average, ratingCount, ratingIsOpen));
                if (commentIsOpen.equalsIgnoreCase("yes")) {
                    this.activity.commentsLayout.setVisibility(View.VISIBLE);
                } else {
                    this.activity.commentsLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                this.activity.commentsLayout.setVisibility(View.GONE);
            }
            try {
                // The banner comes from the session settings, not from this response. An empty
                // image hides the banner layout.
                JSONObject banner = this.activity.session.getSingleBanner();
                String bannerImage = banner.get("img").toString();
                String bannerLink = banner.get("link").toString();
                if (bannerImage.length() > 0) {
                    this.activity.bannerLayout.setVisibility(View.VISIBLE);
                    double width = (double) this.activity.getResources().getDisplayMetrics().widthPixels;
                    com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(this.activity).load(bannerImage);
                    // Glide loads the image resized to the screen width by a third of it. For
                    // example, 1080 px wide gives 1080 × 360.
                    request.apply(new com.bumptech.glide.request.RequestOptions().override((int) width, (int) (width / 3.0d)));
                    request.into(this.activity.bannerImage);
                    // Only a link longer than seven characters makes the banner clickable.
                    if (bannerLink.length() > 7) {
                        this.activity.bannerImage.setOnClickListener(new UrlClickListener(this, bannerLink));
                    }
                } else {
                    this.activity.bannerLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                this.activity.bannerLayout.setVisibility(View.GONE);
            }
            // This check runs only when plans are on, free contact is off, and "userData" is
            // present and not null. It has no try of its own, so a malformed "userData" leads to
            // the retry view.
            if (this.activity.session.getPlansStatus().equalsIgnoreCase("on") && !this.activity.session.getFreeContactStatus().equalsIgnoreCase("on") && !responseObject.isNull("userData")) {
                JSONObject userData = responseObject.getJSONObject("userData");
                if (userData.get("status").toString().equalsIgnoreCase("true")) {
                    // An ended plan ("finish") shows the plan-ended message. A valid status "true"
                    // with a plan that disallows contact shows the cannot-visit message. Any other
                    // status shows the user-data failure message.
                    if (userData.get("time").toString().equalsIgnoreCase("finish")) {
                        this.activity.showMessage(this.activity.getString(R.string.plan_time_ended));
                    } else {
                        // "user_plan" arrives as a JSON string inside the object and is parsed a
                        // second time here.
                        JSONObject userPlan = new JSONObject(userData.get("user_plan").toString());
                        if (!userPlan.get("visit_contact_status").toString().equalsIgnoreCase("yes")) {
                            this.activity.showMessage(this.activity.getString(R.string.plan_cant_visit_contact));
                        }
                    }
                } else {
                    this.activity.showMessage(this.activity.getString(R.string.failed_getting_user_data));
                }
            }
            // Either setting being "no" hides the profile card and ends the method, so the
            // owner-plan check below is skipped.
            if (this.activity.session.getProfileCardStatus().equalsIgnoreCase("no") || this.activity.session.getAdvertiserProfileStatus().equalsIgnoreCase("no")) {
                this.activity.findViewById(R.id.card_profile).setVisibility(View.GONE);
                return;
            }
            JSONObject profile;
            try {
                // A missing "profile" or "settings" returns silently, with no retry view and no
                // owner-plan check.
                profile = post.getJSONObject("profile");
                JSONObject settings = profile.getJSONObject("settings");
                View profileCard = this.activity.findViewById(R.id.card_profile);
                profileCard.setVisibility(View.VISIBLE);
                CircleImageView avatarView = (CircleImageView) this.activity.findViewById(R.id.profile_avatar);
                // The avatar is hidden when the setting says "no". Otherwise it is loaded only
                // when the "avatar" URL is non-empty.
                if (settings.get("charsoogh_profile_avatar").toString().equalsIgnoreCase("no")) {
                    avatarView.setVisibility(View.GONE);
                } else if (profile.get("avatar").toString().length() > 0) {
                    com.bumptech.glide.Glide.with(this.activity).load(profile.get("avatar").toString()).into(avatarView);
                }
                TextView nameView = (TextView) this.activity.findViewById(R.id.advertiser_name);
                String displayName = profile.get("display_name").toString();
                // Masks the middle digits when the display name is a phone number
                if (NumberUtils.isNumber(displayName) && displayName.length() == 11) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // For an 11-character numeric name, characters 4 to 7 are replaced. For
                    // example, "01234567890" becomes "0123" + "XXXX" + "890".
                    stringBuilder.append(displayName.substring(0, 4));
                    stringBuilder.append("XXXX");
                    stringBuilder.append(displayName.substring(8));
                    displayName = stringBuilder.toString();
                }
                nameView.setText(displayName);
                // The whole card opens the profile, with the profile JSON passed along.
                profileCard.setOnClickListener(new ProfileClickListener(this, profile));
            } catch (Exception e) {
                return;
            }
            try {
                // The profile card stays only while the owner's plan allows it
                if (this.activity.session.getPlansStatus().equalsIgnoreCase("on") && !this.activity.session.getFreeProfileStatus().equalsIgnoreCase("on")) {
                    // Each plan-related exception thrown here lands in the catch below, which
                    // hides the card: a status other than "true", a time of "finish", or
                    // "plan_profile_status" not being "yes".
                    JSONObject ownerPlan = profile.getJSONObject("owner_plan");
                    if (!ownerPlan.get("status").toString().equalsIgnoreCase("true")) {
                        throw new Exception();
                    }
                    String time = ownerPlan.get("time").toString();
                    String userPlan = ownerPlan.get("user_plan").toString();
                    // "user_plan" is again a JSON string inside the object and is parsed
                    // separately.
                    JSONObject userPlanObject = new JSONObject(userPlan);
                    if (time.equalsIgnoreCase("finish") || !userPlanObject.get("plan_profile_status").toString().equalsIgnoreCase("yes")) {
                        throw new Exception();
                    }
                }
            } catch (Exception e) {
                try {
                    this.activity.findViewById(R.id.card_profile).setVisibility(View.GONE);
                } catch (Exception e2) {
                }
            }
            // A successful pass returns here, so the retry call below is reached only when an
            // exception escapes the outer try.
            return;
        } catch (Exception e) {
        }
        // Reached after a JSON parse error, a missing "postData" or a failure in the unguarded
        // date or plan checks. The runnable reloads the ad.
        this.activity.showRetry(new SingleAdvertiseReloadRunnable(this));
    }
}
